/*
 * Labels a shop by its address, falling back to its name when the address is null.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import ru.syneren.eshop.checkout.ShopWithRelations

object ShopNameFunction : (ShopWithRelations) -> CharSequence {

    override fun invoke(shop: ShopWithRelations): CharSequence {
        return shop.address ?: shop.name
    }
}
