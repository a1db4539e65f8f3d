/*
 * Relays a place-order click straight to the fragment presenter's sendOrder.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.view.View

internal class PlaceOrderClickListener(
    private val fragment: ShoppingCartFragment
): View.OnClickListener {

    override fun onClick(v: View) {
        fragment.presenter.sendOrder()
    }
}
