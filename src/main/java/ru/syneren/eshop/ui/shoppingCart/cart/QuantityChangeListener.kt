/*
 * Given an adapter position, asks the fragment's adapter to rebind only that row.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

internal class QuantityChangeListener(
    private val fragment: ShoppingCartFragment
): (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.adapter.notifyItemChanged(position)
    }
}
