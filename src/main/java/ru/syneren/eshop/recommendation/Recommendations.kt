/*
 * Builds new immutable recommendation lists that reorder or drop items by id.
 */
package ru.syneren.eshop.recommendation

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

data class Recommendations(val items: List<CatalogItemWithRemains>) {

    /**
     * Drops every copy of the item and keeps the first nine others, then inserts it at index 0, so
     * the result never exceeds ten.
     */
    fun withItemFirst(catalogItem: CatalogItemWithRemains): Recommendations {
        val updated = items.filter { it.id != catalogItem.id }
            .take(9)
            .toMutableList()
        updated.add(0, catalogItem)
        return Recommendations(updated)
    }

    fun withoutItemId(catalogItemId: String): Recommendations {
        return Recommendations(items.filter { it.id != catalogItemId })
    }
}
