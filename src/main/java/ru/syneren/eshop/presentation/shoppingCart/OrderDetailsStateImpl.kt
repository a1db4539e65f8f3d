package ru.syneren.eshop.presentation.shoppingCart

class OrderDetailsStateImpl internal constructor(orderDelegate: OrderDetailsPresenter,
                                                 loadingDelegate: ShoppingCartState) : ShoppingCartState {

    override var order by orderDelegate.stateProperty(loadingDelegate::order, orderDelegate.defaultOrder)

    override var isLoading by orderDelegate.stateProperty(loadingDelegate::isLoading, false)
}
