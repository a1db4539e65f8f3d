package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.OrderWithRelations

/**
 * View state of the orders list: the orders (null until loaded) and the loading indicator.
 */
interface OrdersViewState {
    var orders: List<OrderWithRelations>?
    var isLoadingShowed: Boolean
}

/**
 * The payment types screen uses this same state type under this name.
 */
typealias PaymentTypesView = OrdersViewState
