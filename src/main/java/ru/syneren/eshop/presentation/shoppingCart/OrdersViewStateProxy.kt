package ru.syneren.eshop.presentation.shoppingCart

/** Keeps the orders list and its progress in [OrdersPresenter], so that a new view shows them again. */
class OrdersViewStateProxy(
    presenter: OrdersPresenter,
    viewState: OrdersViewState
) : OrdersViewState {
    /**
     * These initial values apply only while the presenter has kept nothing: no orders and no
     * progress.
     */
    override var orders by presenter.bindProperty(viewState::orders, null)
    override var isLoadingShowed by presenter.bindProperty(viewState::isLoadingShowed, false)
}
