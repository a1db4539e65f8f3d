/*
 * Serves the favourite catalog items through CatalogItemsSource by passing each call to the
 * notificationsFeature queries of the app database. Reads map every joined row into a
 * CatalogItemWithRemains; writes add or remove catalog item ids.
 */
package ru.syneren.eshop.data.repository

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.groups.CatalogItemsSource

/** The favourite catalog items (`catalog_favorites` joined with `catalog_items`); [context] is the app database. */
class PromoItemsRepository(
    private val context: AppModules,
    private val json: Json
) : CatalogItemsSource {

    /**
     * Runs the query at each call, so the list is a snapshot; a malformed JSON column makes
     * catalogItemOf throw here.
     */
    override fun getItems(): List<CatalogItemWithRemains> =
        context.notificationsFeature.selectAll().executeAsList().map {
            catalogItemOf(json, it.id, it.name, it.body, it.description, it.price, it.imageUrl, it.badgeText,
                it.badgeColor, it.unit, it.attributes, it.detailImageUrls, it.remains, it.competitorsInfo,
                it.measure, it.selectableProperties, it.isHidden, it.updatedAt)
        }

    override fun removeAll() {
        context.notificationsFeature.deleteAll()
    }

    override fun addItem(productId: String) {
        context.notificationsFeature.insert(productId)
    }

    /**
     * Matches by catalog item id, the same value addItem stores.
     */
    override fun removeItem(productId: String) {
        context.notificationsFeature.deleteByCatalogItemId(productId)
    }
}
