/*
 * Waits for the loaded order creation and stores it on the presenter, then resets the receiving
 * type and selections. It then refreshes each dependent list and finally copies the result's cash
 * back into the order state.
 */
package ru.syneren.eshop.checkout.form

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.checkout.delivery.OrderCreation

internal class OrderCreationExecutorLambda(
    private val presenter: OrderCreationPresenter,
) {
    suspend fun create(
        deferredValue: Deferred<OrderCreation>,
        anonymousParam: Unit,
    ) {
        val result = deferredValue.await()
        // Assigned before the reset and refresh calls below, so they all run against the new
        // result.
        presenter.orderCreation = result
        presenter.resetReceivingTypeOf()
        presenter.refreshSelections()

        with(presenter) {
            refreshInvalidFields()
            refreshPickupDates()
            refreshDeliveryAreas()
            refreshDeliveryAddresses()
            refreshDeliveryStreets()
            refreshPickupShops()
            orderState = orderState.copy(cashBack = result.cashBack)
        }
    }
}
