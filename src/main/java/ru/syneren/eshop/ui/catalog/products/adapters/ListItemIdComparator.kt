/*
 * Treats two cart entries as the same list item when their catalog item ids match.
 */
package ru.syneren.eshop.ui.catalog.products.adapters

import ru.syneren.eshop.checkout.CartItem

object ListItemIdComparator: (CartItem, CartItem) -> Boolean {
  override fun invoke(a: CartItem, b: CartItem): Boolean = a.catalogItem.id == b.catalogItem.id
}
