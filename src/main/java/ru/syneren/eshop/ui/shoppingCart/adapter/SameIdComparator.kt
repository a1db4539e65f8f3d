/*
 * Treats two cart items as the same when their catalog items share an id, whatever their other
 * fields.
 */
package ru.syneren.eshop.ui.shoppingCart.adapter

import ru.syneren.eshop.checkout.CartItem

object SameIdComparator {

  fun sameId(lhs: CartItem, rhs: CartItem): Boolean {
    return lhs.catalogItem.id == rhs.catalogItem.id
  }

}
