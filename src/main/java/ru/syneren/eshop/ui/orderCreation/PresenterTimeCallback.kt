/*
 * A text callback that stores each entered value in the presenter's floor.
 */
package ru.syneren.eshop.ui.orderCreation

class PresenterTimeCallback(val fragment: OrderCreationFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.presenter.floor = it
    }

}
