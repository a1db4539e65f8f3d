/*
 * A click listener bound to one cart item: every click calls the owning holder's adapter
 * onAddMoreQuantity with that item, and the clicked view is ignored.
 */
package ru.syneren.eshop.ui.shoppingCart.adapter

import android.view.View
import ru.syneren.eshop.checkout.CartItem

class ItemEditListener(
    private val owner: ShoppingCartAdapter.ShoppingCartItemHolder,
    private val item: CartItem
) : View.OnClickListener {

  override fun onClick(v: View?) {
    owner.adapter.onAddMoreQuantity(item)
  }

}
