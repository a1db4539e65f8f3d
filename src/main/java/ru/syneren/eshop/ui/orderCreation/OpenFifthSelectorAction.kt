/*
 * A click action that calls onSelectorClicked on the presenter's deliveryTimesPresenter.
 */
package ru.syneren.eshop.ui.orderCreation

class OpenFifthSelectorAction(val fragment: OrderCreationFragment): Function0<Unit>{
    override fun invoke() {
        fragment.presenter.deliveryTimesPresenter.onSelectorClicked()
    }
}
