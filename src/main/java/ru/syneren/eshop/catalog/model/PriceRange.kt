/*
 * Integer min/max price filter under the fixed key "price", serialized by PriceRangeSerializer.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable(with = PriceRangeSerializer::class)
data class PriceRange(
        val min: Int,
        val max: Int
) : CatalogFilter() {
    override val filterKey: String = "price"
}
