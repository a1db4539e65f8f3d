/*
 * Treats two shops as the same item whenever their ids are equal, whatever their other fields
 * hold.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import ru.syneren.eshop.checkout.ShopWithRelations

object ShopEqualityFunction : (ShopWithRelations, ShopWithRelations) -> Boolean {

    override fun invoke(a: ShopWithRelations, b: ShopWithRelations) =
        a.id == b.id
}
