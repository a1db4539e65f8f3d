/*
 * Keeps a set of product ids through the checkout queries. addItem and removeItem pass only the
 * id. getItems reads full CartItem rows and converts each into a CatalogItemWithRemains, and
 * removeAll empties the table.
 */
package ru.syneren.eshop.promo

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.CartItem
import ru.syneren.eshop.domain.catalog.groups.CatalogItemsSource
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import shared.core.catalog.api.model.MeasureUnit

class CatalogItemsSourceImpl(
    private val database: AppModules,
    private val json: Json,
) : CatalogItemsSource {

    override fun getItems(): List<CatalogItemWithRemains> {
        return database.checkoutFeature.selectAll().executeAsList().map { it.toCatalogItem() }
    }

    override fun removeAll() {
        database.checkoutFeature.deleteAll()
    }

    override fun addItem(productId: String) {
        database.checkoutFeature.insert(productId)
    }

    override fun removeItem(productId: String) {
        database.checkoutFeature.delete(productId)
    }

    /**
     * Same conversion as the cart reader, with one difference. Here measure goes through valueOf
     * with no fallback, so an unknown measure string throws from getItems. Stored 1L maps to
     * hidden, and a null updatedAt maps to 0.
     */
    private fun CartItem.toCatalogItem() =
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
            measure = MeasureUnit.valueOf(measure),
            remains = json.decodeFromString(remains),
            selectablePropertyEntries = json.decodeFromString(selectablePropertyEntries),
            competitorsInfo = competitorsInfo?.let { json.decodeFromString(it) },
            isHidden = hidden == 1L,
            updatedAt = updatedAt ?: 0,
        )
}
