/*
 * Serializable price bounds whose min and max may each be absent.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceRange2(
    val min: Int?,
    val max: Int?
)
