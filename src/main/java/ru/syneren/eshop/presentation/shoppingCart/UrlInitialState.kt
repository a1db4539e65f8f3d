/*
 * Starting state holding one URL, also named UrlInitialState through an alias.
 */
package ru.syneren.eshop.presentation.shoppingCart

data class InitialState(
        val url: String
)

typealias UrlInitialState = InitialState
