package ru.syneren.eshop.favorites.storage

import ru.syneren.eshop.favorites.switchmaps.ShopAggregate

/**
 * Stores shop aggregates both as one overall list and as lists keyed by a string id.
 */
interface CatalogCache {
	fun getItems(): List<ShopAggregate>
	fun setItems(items: List<ShopAggregate>)
	fun containsItems(id: String): Boolean
	fun putItems(id: String, items: List<ShopAggregate>)
	fun getItemsFor(id: String): List<ShopAggregate>
}
