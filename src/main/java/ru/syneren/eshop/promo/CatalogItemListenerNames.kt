package ru.syneren.eshop.promo

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.data.ProductQueries
import ru.syneren.eshop.data.ShopInserter

/*
 * The names CatalogItemListenerImpl gives the `catalog_items` table (db/CatalogItemsQueriesImpl) and an item's body, and
 * the names FavoritesStorageImpl gives the queries of `shop_favorites` (db/ShopFavoritesQueriesImpl).
 */

internal fun AppModules.catalogItems() = CatalogItemsTable(checkoutFeature)

/** The item's body (its long description) under the name CatalogItemListenerImpl reads */
internal val CatalogItemWithRemains.itemId: String? get() = body

/** `catalog_items`' insert (or replace), its values in the order CatalogItemListenerImpl hands them. */
internal class CatalogItemsTable(private val queries: ShopInserter) {
    /**
     * itemId is written to the body column, the one the itemId getter reads back. A null name is
     * stored as an empty string, and competitorsInfo is passed on nullable.
     */
    fun insert(
        id: String, itemId: String, name: String?, description: String, price: Double, image: String, badgeText: String,
        badgeColor: String, unit: Double, attributes: String, detailImages: String, selectablePropertyEntries: String,
        competitorsInfo: String?, measure: String, remains: String, isHidden: Long, updatedAt: Long
    ) = queries.insert(
        id = id, name = name ?: "", body = itemId, description = description, price = price, image_url = image,
        badge_text = badgeText, badge_color = badgeColor, unit = unit, attributes = attributes,
        detail_image_urls = detailImages, remains = remains, competitors_info = competitorsInfo, measure = measure,
        selectable_properties = selectablePropertyEntries, is_hidden = isHidden, updated_at = updatedAt
    )
}

// ProductQueries (db/ShopFavoritesQueriesImpl): deleteById inserts the favourite, markDeleted deletes it
internal fun <T : Any> ProductQueries.selectAll(mapper: (Long, String) -> T) = selectMapped(mapper)

internal fun ProductQueries.insert(shopId: String) = deleteById(shopId)

internal fun ProductQueries.delete(shopId: String) = markDeleted(shopId)
