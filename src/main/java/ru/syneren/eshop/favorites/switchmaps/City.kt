/*
 * Serializable city record pairing an identifier with a display name.
 */
package ru.syneren.eshop.favorites.switchmaps

import kotlinx.serialization.Serializable

@Serializable
data class City(
    val id: String,
    val name: String
)
