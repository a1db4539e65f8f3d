package ru.syneren.eshop.data.repository

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener

/** Keeps each catalog item the user works with (cart, favourites, recommendations) in `catalog_items`. */
class ShopsRepository(
    private val db: AppModules,
    private val json: Json
) : CatalogItemListener {
    override fun onItem(catalogItem: CatalogItemWithRemains) {
        db.checkoutFeature.insert(catalogItem, json)
    }
}
