/*
 * Declares one mutable list of cart items, which implementers hold and let callers read or
 * replace.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.checkout.CartItem

interface CartItemsHolder {
    var items: List<CartItem>
}
