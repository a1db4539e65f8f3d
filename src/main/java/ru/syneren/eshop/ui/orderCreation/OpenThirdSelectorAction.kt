/*
 * A click action that calls onSelectorClicked on the presenter's pickupShopsPresenter.
 */
package ru.syneren.eshop.ui.orderCreation

class OpenThirdSelectorAction(val fragment: OrderCreationFragment): Function0<Unit>{
    override fun invoke() {
        fragment.presenter.pickupShopsPresenter.onSelectorClicked()
    }
}
