/*
 * Maps ended cart items to item-plus-quantity pairs, keeping list order and the user's quantity.
 */
package ru.syneren.eshop.checkout

fun List<EndedCatalogItem>.toCatalogItemsWithQuantity(): List<CatalogItemWithQuantity> {
    return this.map { it.toCatalogItem() }
}
