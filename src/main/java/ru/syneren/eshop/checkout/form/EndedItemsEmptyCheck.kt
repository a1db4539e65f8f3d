/*
 * Reports whether the items list of the presenter's current view state is empty.
 */
package ru.syneren.eshop.checkout.form

internal class EndedItemsEmptyCheck(
    private val presenter: OrderCreationPresenter,
) {
    operator fun invoke(): Boolean {
        return presenter.viewStateOf().items.isEmpty()
    }
}
