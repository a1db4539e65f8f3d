/*
 * An internal cart command carrying a whole list of cart items, printed as Set(items=...).
 */
package ru.syneren.eshop.cart.usecase

import ru.syneren.eshop.checkout.CartItem

internal data class SetCartItemsCommand(
    val items: List<CartItem>
): ShoppingCartCommand() {
    override fun toString(): String = "Set(items=$items)"
}
