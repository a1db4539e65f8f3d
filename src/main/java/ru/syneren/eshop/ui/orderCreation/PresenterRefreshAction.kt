/*
 * An action that forwards each invocation to the presenter's onOrderClick.
 */
package ru.syneren.eshop.ui.orderCreation

class PresenterRefreshAction(val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.onOrderClick()
    }
}
