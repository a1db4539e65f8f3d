/*
 * Stores a chosen receiving time in the order state, keeping every other field, and triggers no
 * refresh.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.ReceivingTime

internal class TimeChangeHandler(
    private val presenter: OrderCreationPresenter,
) {
    fun onTimeChanged(value: ReceivingTime) {
        presenter.orderState = presenter.orderState.copy(selectedTime = value)
    }
}
