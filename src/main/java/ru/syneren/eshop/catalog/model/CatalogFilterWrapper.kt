/*
 * Wraps one serialized filter kind; filter returns the first non-null of priceRange, toggle or
 * multiSelect, and throws when all are null.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogFilterWrapper(
    val priceRange: PriceRange? = null,
    val toggle: Toggle? = null,
    val multiSelect: MultiSelect? = null
) {
    val filter: CatalogFilter
        get() = priceRange ?: toggle ?: multiSelect ?: error("no filters serialized")
}
