/*
 * A text callback that stores each entered value in the presenter's deliveryAddress.
 */
package ru.syneren.eshop.ui.orderCreation

class PresenterCityCallback(val fragment: OrderCreationFragment) : Function1<String, Unit>{
    override fun invoke(it: String) {
        fragment.presenter.deliveryAddress = it
    }

}
