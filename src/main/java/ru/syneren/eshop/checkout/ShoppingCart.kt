/*
 * Keeps an immutable list of cart entries matched by catalog item id. Adding or removing an entry
 * returns a new cart and leaves this one unchanged.
 */
package ru.syneren.eshop.checkout

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

data class ShoppingCart(
        val items: List<CartItem>
) {
    @Suppress("unused")
    val catalogItemIds: List<String> get() = items.map { it.catalogItem.id }
    /**
     * Sums each entry's scaledValue starting from 0f, so an empty cart totals 0.
     */
    val total: Float get() = items.fold(0f) { acc, item -> acc + item.scaledValue }

    operator fun contains(catalogItemId: String) = findItem(catalogItemId) != null
    fun findItem(catalogItemId: String) = items.find { it.catalogItem.id == catalogItemId }

    /**
     * Returns the matching entry's quantity, or null when the id is not in the cart.
     */
    fun getItemPrice(catalogItemId: String) =
            findItem(catalogItemId)?.quantity

    /**
     * Drops every entry with that id.
     */
    fun removeItem(catalogItemId: String) =
            ShoppingCart(items.filter { it.catalogItem.id != catalogItemId })

    /**
     * An entry with the same id is replaced where it stands; otherwise the new entry goes to the
     * end.
     */
    fun addItem(cartItem: CartItem) =
            ShoppingCart(
                    if (this.contains(cartItem.catalogItem.id)) {
                        items.map { item ->
                            if (item.catalogItem.id == cartItem.catalogItem.id) {
                                cartItem
                            } else {
                                item
                            }
                        }
                    } else {
                        items + cartItem
                    }
            )

    fun fromCatalogItems(catalogItems: List<CatalogItemWithRemains>): List<CartItem> {
        // A catalog item that is not in the cart gets 0f.
        return catalogItems.map { CartItem(it, this.getItemPrice(it.id) ?: 0f) }
    }

    // cashback for the whole cart: sum * percent / 100
    fun likePercentage(percent: Int): Float = total * percent / 100f
}
