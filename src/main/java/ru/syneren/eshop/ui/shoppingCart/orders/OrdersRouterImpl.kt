/*
 * Sends an order selected on the orders screen to the order-details screen. It wraps the order in
 * OrderDetailsArgs and navigates through the fragment's router.
 */
package ru.syneren.eshop.ui.shoppingCart.orders

import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.OrderSelectionListener
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.shoppingCart.orderDetails.OrderDetailsArgs

class OrdersRouterImpl(private val fragment: OrdersFragment) : OrderSelectionListener {

    override fun onOrderSelected(order: OrderWithRelations) {
        fragment.router.navigateTo(ArgsFragmentFeature(OrderDetailsArgs(order), true, true))
    }

}
