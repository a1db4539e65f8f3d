package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceRange(
    val min: Int?,
    val max: Int?
)
