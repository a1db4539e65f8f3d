/*
 * Groups one city, one catalog item and a list of shop-and-remains pairs; the empty companion
 * gives extensions a place to attach.
 */
package ru.syneren.eshop.catalog.model

import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.favorites.switchmaps.City
import app.model.CatalogItemRemains

data class RemainsInCity(
    val city: City,
    val remains: List<Pair<ShopWithRelations, CatalogItemRemains>>,
    val catalogItem: CatalogItemWithRemains
) {
    companion object
}
