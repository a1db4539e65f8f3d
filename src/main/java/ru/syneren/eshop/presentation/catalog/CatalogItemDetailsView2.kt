/*
 * Contract for a view that adds a catalog item to cart and refreshes.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

interface CatalogItemDetailsView2 {
    fun addToCart(catalogItem: CatalogItemWithRemains)

    fun refresh()
}
