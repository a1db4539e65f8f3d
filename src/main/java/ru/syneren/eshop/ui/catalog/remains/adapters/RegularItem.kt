/*
 * A list row for one shop, holding its remains and the catalog item; viewType 1 selects the row
 * holder.
 */
package ru.syneren.eshop.ui.catalog.remains.adapters

import app.model.CatalogItemRemains
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.checkout.ShopWithRelations

class RegularItem(
    val shop: ShopWithRelations,
    val remains: CatalogItemRemains,
    val catalogItem: CatalogItemWithRemains
) : Item() {
    override val viewType: Int = 1
}
