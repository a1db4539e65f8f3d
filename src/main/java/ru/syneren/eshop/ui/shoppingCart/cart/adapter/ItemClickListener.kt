/*
 * Turns a click on a cart row into a removeItem call on the owning adapter's remove listener,
 * passing that row's item.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapter

import android.view.View
import ru.syneren.eshop.checkout.CartItem2

class ItemClickListener(
        private val outerAdapter: CartAdapter.ViewHolder,
        private val item: CartItem2
): View.OnClickListener {

    override fun onClick(v: View?) {
        outerAdapter.adapter.onBtnRemoveClickListener.removeItem(item)
    }
}
