/*
 * Treats two cart items as the same entry when their ids match, whatever their other fields hold.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapter

import ru.syneren.eshop.checkout.CartItem2

object ItemIdEquality : (CartItem2, CartItem2) -> Boolean {
    override fun invoke(oldItem: CartItem2, newItem: CartItem2): Boolean {
        return oldItem.id == newItem.id
    }
}
