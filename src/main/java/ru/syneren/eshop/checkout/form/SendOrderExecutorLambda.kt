/*
 * Waits for the order submission while the presenter's sending flag is set. When an order id comes
 * back, it opens that order; when the id is null, it hides progress and closes the screen.
 */
package ru.syneren.eshop.checkout.form

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.cart.usecase.Params

internal class SendOrderExecutorLambda(
    private val presenter: SendOrderPresenter,
) {
    suspend fun create(
        deferredValue: Deferred<String?>,
        params: Params,
    ) {
        try {
            // The sending flag is cleared whatever the outcome
            try {
                presenter.sendingOrderSetter.set(true)
                val orderId = deferredValue.await()
                if (orderId != null) {
                    presenter.router.openOrder(orderId)
                } else {
                    presenter.orderView.hideProgress()
                    presenter.router.close()
                }
            } finally {
                presenter.sendingOrderSetter.set(false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            presenter.orderView.showError()
            throw t
        }
    }
}
