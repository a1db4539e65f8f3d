package ru.syneren.eshop.data.repository

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.cart.CartStorage
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

/**
 * The recently viewed items the recommendations are made of (`recommendations` joined with `catalog_items`),
 * newest first; at most [LIMIT] are kept. [context] is the app database.
 */
class CartItemsRepository(
    private val context: AppModules,
    private val json: Json
) : CartStorage {

    override fun getCartItems(): List<CatalogItemWithRemains> =
        context.profileFeature.getAllItems().executeAsList().map {
            catalogItemOf(json, it.id, it.name, it.body, it.description, it.price, it.imageUrl, it.badgeText,
                it.badgeColor, it.unit, it.attributes, it.detailImageUrls, it.remains, it.competitorsInfo,
                it.measure, it.selectableProperties, it.isHidden, it.updatedAt)
        }

    override fun removeItem(itemId: String) {
        context.profileFeature.deleteById(itemId)
    }

    /** Puts the item on top of the recommendations; [quantity] is the time (ms) it was viewed. */
    override fun updateQuantity(itemId: String, quantity: Long) {
        val items = getCartItems()
        if (items.size >= LIMIT && items.none { it.id == itemId }) {
            context.profileFeature.deleteById(items.last().id)
        }
        context.profileFeature.setUpdatedAt(itemId, quantity)
    }

    private companion object {
        const val LIMIT = 10
    }
}
