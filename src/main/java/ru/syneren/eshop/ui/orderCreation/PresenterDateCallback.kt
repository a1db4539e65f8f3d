/*
 * A text callback that stores each entered value in the presenter's entrance.
 */
package ru.syneren.eshop.ui.orderCreation

class PresenterDateCallback(val fragment: OrderCreationFragment): Function1<String, Unit>{
    override fun invoke(it: String) {
        fragment.presenter.entrance = it
    }
}
