/*
 * Contract of the local favourites list.
 */
package ru.syneren.eshop.domain.catalog.groups

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

/** Локальный список избранных товаров (таблица `catalog_favorites`) */
interface CatalogItemsSource {
    /**
     * Returns the stored favourites.
     */
    fun getItems(): List<CatalogItemWithRemains>
    fun removeAll()
    /**
     * Adds a favourite by product id.
     */
    fun addItem(productId: String)
    fun removeItem(productId: String)
}
