/*
 * Writes each catalog item it is handed as a row in the catalog items table. List fields are
 * stored as JSON text and the hidden flag as 1 or 0. The readers in this package decode rows of
 * the same shape.
 */
package ru.syneren.eshop.promo

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

class CatalogItemListenerImpl(
    private val database: AppModules,
    private val json: Json,
) : CatalogItemListener {
    override fun onItem(catalogItem: CatalogItemWithRemains) {
        // A null itemId, description, image or badgeText is stored as an empty string, and a null
        // badge colour as "ffffff". A null competitorsInfo stays null.
        database.catalogItems().insert(
            catalogItem.id,
            catalogItem.itemId ?: "",
            catalogItem.name,
            catalogItem.description ?: "",
            catalogItem.price.toDouble(),
            catalogItem.image ?: "",
            catalogItem.badgeText ?: "",
            catalogItem.badgeColor ?: "ffffff",
            catalogItem.unit.toDouble(),
            json.encodeToString(catalogItem.attributes),
            json.encodeToString(catalogItem.detailImages),
            json.encodeToString(catalogItem.selectablePropertyEntries),
            catalogItem.competitorsInfo?.let { json.encodeToString(it) },
            catalogItem.measure.toString(),
            json.encodeToString(catalogItem.remains),
            if (catalogItem.isHidden) 1L else 0L,
            catalogItem.updatedAt,
        )
    }
}
