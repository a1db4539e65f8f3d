/*
 * Creates a new OrdersFragment each time FragmentHost invokes it.
 */
package ru.syneren.eshop.ui.shoppingCart.orders

object OrdersFragmentFactory: () -> OrdersFragment {
    override fun invoke() = OrdersFragment()
}
