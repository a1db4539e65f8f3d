/*
 * A click action that calls onSelectorClicked on the presenter's deliveryDatesPresenter.
 */
package ru.syneren.eshop.ui.orderCreation

class OpenFourthSelectorAction(val fragment: OrderCreationFragment): Function0<Unit>{
    override fun invoke(){
        fragment.presenter.deliveryDatesPresenter.onSelectorClicked()
    }
}
