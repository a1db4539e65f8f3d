/*
 * Bridges the presenter and a base state: each property is bound through the presenter, starting
 * from the presenter's given order and false.
 */
package ru.syneren.eshop.presentation.shoppingCart

class OrderDetailsStateImpl internal constructor(orderDelegate: OrderDetailsPresenter,
                                                 loadingDelegate: ShoppingCartState) : ShoppingCartState {

    override var order by orderDelegate.bindProperty(loadingDelegate::order, orderDelegate.defaultOrder)

    override var isLoading by orderDelegate.bindProperty(loadingDelegate::isLoading, false)
}
