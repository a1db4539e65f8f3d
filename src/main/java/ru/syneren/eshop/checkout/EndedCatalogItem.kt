/*
 * Describes a cart item whose stock or price differs, and converts it back to an item with the
 * user's quantity.
 */
package ru.syneren.eshop.checkout

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

data class EndedCatalogItem (
    val catalogItem: CatalogItemWithRemains,
    val userQuantity: Float,
    val existQuantity: Float,
    val oldItemPrice: Float,
    val newItemPrice: Float,
    val isEndedOrPriceChanged: Boolean
) {
    /**
     * Computed once when the object is built, e.g. new price 100, user quantity 500 and unit 1000
     * give 50.
     */
    val total: Float =
        (newItemPrice * userQuantity) / catalogItem.unit
    val isQuantityUnchanged: Boolean = userQuantity == existQuantity

    fun toCatalogItem(): CatalogItemWithQuantity {
        return CatalogItemWithQuantity(catalogItem, userQuantity)
    }

    companion object

}
