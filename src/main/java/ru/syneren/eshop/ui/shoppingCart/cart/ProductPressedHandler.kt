/*
 * Function object for a pressed cart item, forwarding it to the presenter's onItemCountChanged,
 * using the presenter fixed at construction.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.presentation.shoppingCart.ShoppingCartPresenter

internal class ProductPressedHandler(private val presenter: ShoppingCartPresenter) :
    (CartItem) -> Unit {
    override fun invoke(cartItem: CartItem) {
        presenter.onItemCountChanged(cartItem)
    }
}
