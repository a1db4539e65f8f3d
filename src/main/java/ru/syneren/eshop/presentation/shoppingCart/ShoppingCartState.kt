package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.OrderWithRelations

/**
 * View state of the order details screen: the order and the progress while it is loaded again.
 */
interface ShoppingCartState {
    /**
     * Null means there is no order to show.
     */
    var order: OrderWithRelations?
    var isLoading: Boolean
}
