/*
 * Declares the state a catalog item details screen exposes: filter banners, product groups, a
 * title and a loading flag.
 */
package ru.syneren.eshop.presentation.catalog

import app.model.GroupWithRelations
import ru.syneren.eshop.board.CartBanner

interface CatalogItemDetailsView {
    var filters: List<CartBanner>
    var products: List<GroupWithRelations>

    var title: String
    var isLoadingShowed: Boolean
}
