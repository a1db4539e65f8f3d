/*
 * Declares a mutable list of cart-item options plus title and price setters.
 */
package ru.syneren.eshop.shops.model

import ru.syneren.eshop.checkout.CartItem

interface ShippingOptions {
    val options: MutableList<CartItem>
    fun setTitle(title: String)
    fun setPrice(title: String, price: Float)
}
