/*
 * Reads and edits the shipping table. getOptions turns each row into a CartItem that pairs a
 * decoded catalog item with its quantity. setTitle deletes the row for an id, and setPrice inserts
 * the id together with the given Float.
 */
package ru.syneren.eshop.promo

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.CartQuantityRecord
import ru.syneren.eshop.shops.model.ShippingOptions
import ru.syneren.eshop.models.cart.CartItem
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import shared.core.catalog.api.model.MeasureUnit

class ShippingOptionsImpl(
    private val database: AppModules,
    private val json: Json,
) : ShippingOptions {

    override fun getOptions(): List<CartItem> {
        return database.shippingFeature.selectAll().executeAsList()
            .map { it.toCartItem() }
    }

    /**
     * Only deletes the row for this id; no title is written.
     */
    override fun setTitle(catalogItemId: String) {
        database.shippingFeature.delete(catalogItemId)
    }

    override fun setPrice(catalogItemId: String, price: Float) {
        database.shippingFeature.insert(
            catalogItemId,
            price,
        )
    }

    /**
     * Builds the catalog item like the other readers. measure uses valueOf with no fallback, so an
     * unknown value throws from getOptions. The stored quantity is narrowed to Float.
     */
    private fun CartQuantityRecord.toCartItem(): CartItem {
        return CartItem(
            item = CatalogItemWithRemains(
                id = id,
                image = image,
                description = description,
                price = price.toFloat(),
                itemId = itemId,
                name = name,
                badgeText = badgeText,
                badgeColor = badgeColor,
                detailImages = json.decodeFromString(detailImages),
                unit = unit.toFloat(),
                attributes = json.decodeFromString(attributes),
                measure = MeasureUnit.valueOf(measure),
                remains = json.decodeFromString(remains),
                selectablePropertyEntries = json.decodeFromString(selectablePropertyEntries),
                competitorsInfo = competitorsInfo?.let { json.decodeFromString(it) },
                isHidden = hidden == 1L,
                updatedAt = updatedAt ?: 0,
            ),
            quantity = quantity.toFloat(),
        )
    }
}
