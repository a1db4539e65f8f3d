/*
 * Serializable title and URL pair; both default to empty strings.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val title: String = "",
    val url: String = ""
)
