/*
 * Backs the cart with the cart table. Quantity updates and removals go straight to its queries by
 * catalog item id. Reads turn each stored row back into a CatalogItemWithRemains by decoding its
 * JSON text columns.
 */
package ru.syneren.eshop.promo

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.CartItemRecord
import ru.syneren.eshop.cart.CartStorage
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import shared.core.catalog.api.model.MeasureUnit

class CartStorageImpl(
    private val database: AppModules,
    private val json: Json,
) : CartStorage {
    override fun updateQuantity(catalogItemId: String, quantity: Long) {
        // Once the table holds 10 or more rows, every row is deleted before the new quantity is
        // written.
        if (database.cart().count().executeAsOne() >= 10) {
            database.cart().clear()
        }
        database.cart().updateQuantity(
            catalogItemId,
            quantity,
        )
    }

    override fun removeItem(catalogItemId: String) {
        database.cart().removeItem(
            catalogItemId,
        )
    }

    override fun getCartItems(): List<CatalogItemWithRemains> {
        return database.cart().getCartItems().executeAsList().map { it.toCatalogItem() }
    }

    /**
     * Prices and units are stored as doubles and narrowed to Float here. Malformed JSON in any
     * encoded column makes the decode throw out of getCartItems.
     */
    private fun CartItemRecord.toCatalogItem() =
        CatalogItemWithRemains(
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
            measure = try {
                // An unrecognised measure name makes valueOf throw, so such a row falls back to U
                // instead of failing.
                MeasureUnit.valueOf(measure)
            } catch (e: Exception) {
                MeasureUnit.U
            },
            remains = json.decodeFromString(remains),
            selectablePropertyEntries = json.decodeFromString(selectablePropertyEntries),
            competitorsInfo = competitorsInfo?.let { json.decodeFromString(it) },
            isHidden = hidden == 1L,
            updatedAt = updatedAt ?: 0,
        )
}
