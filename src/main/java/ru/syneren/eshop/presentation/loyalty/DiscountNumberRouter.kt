package ru.syneren.eshop.presentation.loyalty

import ru.syneren.eshop.loyalty3.DiscountNumberView

/** The discount card number screen's router, as its presenter names it (DiscountCallbacks implements it). */
typealias DiscountNumberRouter = DiscountNumberView
