package ru.syneren.eshop.ui.utils

/** One header of a logged request (see [CurlCommand]). */
data class Header(val name: String, val value: String)
