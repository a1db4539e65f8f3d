/*
 * Menu entry data class whose serial form is handled by MenuItemSerializer, with MenuItem as an
 * alias.
 */
package ru.syneren.eshop

import kotlinx.serialization.Serializable

@Serializable(with = MenuItemSerializer::class)
data class MenuItem2(
    val type: MainSection,
    val title: String,
    val icon: String? = null
)

typealias MenuItem = MenuItem2
