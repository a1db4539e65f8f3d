/*
 * Stores a chosen receiving date in the order state, then refreshes the delivery addresses and
 * invalid fields, which run only after the state holds the new date.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.receivingtime.ReceivingDate

internal class DateChangeHandler(
    private val presenter: OrderCreationPresenter,
) {
    fun onDateChanged(value: ReceivingDate) {
        presenter.orderState = presenter.orderState.copy(selectedDate = value)
        with(presenter) {
            refreshDeliveryAddresses()
            refreshInvalidFields()
        }
    }
}
