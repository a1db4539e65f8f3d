/*
 * A text callback that stores each entered value in the presenter's apartment.
 */
package ru.syneren.eshop.ui.orderCreation

class PresenterPhoneCallback(val fragment: OrderCreationFragment) : Function1<String, Unit>{
    override fun invoke(it: String) {
        fragment.presenter.apartment = it
    }
}
