/*
 * A click action that calls onSelectorClicked on the presenter's deliveryCitiesPresenter.
 */
package ru.syneren.eshop.ui.orderCreation

class OpenFirstSelectorAction(val fragment: OrderCreationFragment): Function0<Unit> {
    override fun invoke() {
        fragment.presenter.deliveryCitiesPresenter.onSelectorClicked()
    }
}
