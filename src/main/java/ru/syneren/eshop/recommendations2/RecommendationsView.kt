/*
 * Navigation the recommendations screen needs: opening a catalog item by id.
 */
package ru.syneren.eshop.recommendations2

interface RecommendationsView {
    fun showCatalogItem(id: String, isFromShoppingCart: Boolean)
}
