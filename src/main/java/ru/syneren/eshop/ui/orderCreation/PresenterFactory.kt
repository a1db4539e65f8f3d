/*
 * Creates a new OrderCreationFragment on every call, for FragmentHost in OrderCreationArgs.
 */
package ru.syneren.eshop.ui.orderCreation

object PresenterFactory : Function0<OrderCreationFragment> {
    override fun invoke(): OrderCreationFragment {
        return OrderCreationFragment()
    }
}
