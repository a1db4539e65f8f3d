/*
 * Final step of sending an order: it waits for the send result and picks what the screen shows
 * next.
 */
package ru.syneren.eshop.presentation.shoppingCart

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.domain.shop.SendOrderParams
import java.util.concurrent.CancellationException

internal class SendOrderExecutor(private val presenter: PaymentMethodPresenter) :
    suspend (Deferred<String?>, SendOrderParams) -> Unit {

    override suspend fun invoke(deferred: Deferred<String?>, params: SendOrderParams) {
        try {
            // A non-null result is shown as a payment. A null result means the order went through
            // without one, so onOrderSent runs first and showSuccess after it.
            deferred.await()?.let {
                state(presenter).showPayment(it)
            } ?: run {
                loadingShown(presenter).onOrderSent()
                state(presenter).showSuccess()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loadingShown(presenter).onOrderFailed()
            throw e
        }
    }
}
