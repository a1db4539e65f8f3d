/*
 * A text callback that stores each entered value in the presenter's intercomNumber field.
 */
package ru.syneren.eshop.ui.orderCreation

class PresenterDeliveryCallback(val fragment: OrderCreationFragment) : Function1<String, Unit>{
    override fun invoke(it: String) {
        fragment.presenter.intercomNumber = it
    }

}
