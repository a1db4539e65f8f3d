/*
 * Serializable cart settings; orderCreation has no default, so it must be present when decoding.
 */
package ru.syneren.eshop

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingCart(
    private val orderCreation: OrderCreation,
    private val cashBackPercent: Float = 0f,
    private val isCommentRequired: Boolean = false,
    val merchant: String = "",
    val orderViewFields: List<OrderField> = emptyList()
)
