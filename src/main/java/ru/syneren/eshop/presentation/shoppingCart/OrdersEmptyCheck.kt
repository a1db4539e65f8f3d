/*
 * Reports the presenter's order list as empty when it is null or has no entries.
 */
package ru.syneren.eshop.presentation.shoppingCart

internal class OrdersEmptyCheck(val presenter: OrdersPresenter) : () -> Boolean {
    override fun invoke(): Boolean = presenter.currentViewState.orders?.isEmpty() ?: true
}
