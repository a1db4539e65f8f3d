package ru.syneren.eshop.presentation

import ru.syneren.eshop.sharing.LinkShortener

/** The share links of the app's screens (board and product details), made by the app's [LinkShortener] */
typealias DynamicLinksCreator = LinkShortener
