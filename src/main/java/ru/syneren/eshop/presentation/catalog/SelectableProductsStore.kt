/*
 * Exposes items by delegating to the holder's items through the target's bindProperty, seeded with
 * the holder's current list.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.checkout.CartItem

class SelectableProductsStore internal constructor(target: FavoriteProductsPresenter, holder: CartItemsHolder) : CartItemsHolder {

    override var items: List<CartItem> by target.bindProperty(holder::items, holder.items)
}
