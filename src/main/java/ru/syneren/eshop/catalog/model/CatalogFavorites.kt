/*
 * Immutable list of cart items; each change returns a new instance, and items are matched by their
 * catalogItem id.
 */
package ru.syneren.eshop.catalog.model

import ru.syneren.eshop.checkout.CartItem

data class CatalogFavorites(val items: List<CartItem>) {

    /**
     * Drops every item with the given id, duplicates included; an unknown id gives an equal copy.
     */
    fun removeById(catalogItemId: String): CatalogFavorites {
        return CatalogFavorites(
            items = items.filter { it.catalogItem.id != catalogItemId }
        )
    }
    fun containsId(catalogItemId: String): Boolean = items.any { it.catalogItem.id == catalogItemId }

    /**
     * Puts the given item first and drops others with its id, so [A, B] with a new B becomes [B',
     * A]; an unmatched item is simply added at the front.
     */
    fun replaceItem(catalogItemWithQuantity: CartItem): CatalogFavorites {
        return CatalogFavorites(
            items = listOf(catalogItemWithQuantity) + items.filter { it.catalogItem.id != catalogItemWithQuantity.catalogItem.id }
        )
    }
}
