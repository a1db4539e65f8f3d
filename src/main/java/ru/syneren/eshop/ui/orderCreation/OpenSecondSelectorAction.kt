/*
 * A click action that calls onSelectorClicked on the presenter's pickupCitiesPresenter.
 */
package ru.syneren.eshop.ui.orderCreation

class OpenSecondSelectorAction(val fragment: OrderCreationFragment): Function0<Unit> {
    override fun invoke() {
        fragment.presenter.pickupCitiesPresenter.onSelectorClicked()
    }
}
