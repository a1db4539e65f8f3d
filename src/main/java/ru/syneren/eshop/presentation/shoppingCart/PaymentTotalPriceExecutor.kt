/*
 * Loader step that waits for a total price and passes it to createViewState on the object that
 * loadingShown returns. It serializes the resulting request to JSON with the PaymentDataRequest
 * serializer and hands the string to showStatus.
 */
package ru.syneren.eshop.presentation.shoppingCart

import kotlinx.coroutines.Deferred
import kotlinx.serialization.json.Json
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.model.payment.PaymentDataRequest

internal class PaymentTotalPriceExecutor(val presenter: PaymentMethodPresenter) : suspend (Deferred<Double>, Unit) -> Unit {
    override suspend fun invoke(deferred: Deferred<Double>, unit: Unit) {
        // If the deferred failed, await throws here, so neither serialization nor showStatus runs.
        val totalPrice = deferred.await()
        val status = loadingShown(presenter).createViewState(totalPrice)
        // The Json instance is looked up in the Kodein container on every call and is not kept.
        val str = AppKodein.kodein.direct.instance<Json>().stringify(PaymentDataRequest.serializer(), status)
        loadingShown(presenter).showStatus(str)
    }
}
