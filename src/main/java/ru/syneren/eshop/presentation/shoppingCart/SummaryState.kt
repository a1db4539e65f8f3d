package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.OrderWithRelations as Order

/**
 * The cart screen's view state ([OrdersView]) under the names SummaryStateImpl gives it: the recent order is the
 * order shown above the items ([selectedOrder]), the loading is that order's ([isOrderLoadingShowed]).
 */
interface SummaryState : OrdersView {

    var recentOrder: Order?

    var isLoading: Boolean

    /**
     * This default passes reads and writes straight to recentOrder, so both names hold one value
     * and implementers store only recentOrder.
     */
    override var selectedOrder: Order?
        get() = recentOrder
        set(value) { recentOrder = value }

    /**
     * The loading flag passes through to isLoading the same way.
     */
    override var isOrderLoadingShowed: Boolean
        get() = isLoading
        set(value) { isLoading = value }
}
