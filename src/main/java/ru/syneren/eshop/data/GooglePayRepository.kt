/*
 * Implements WalletPaymentApi for Google Pay. It checks readiness through the Play Services
 * PaymentsClient and registers the payment token through the PaySberbankRegisterGoogleRequest
 * call.
 */
package ru.syneren.eshop.data

import android.util.Base64
import app.api.BodyParams9
import app.api.PaySberbankRegisterGoogleRequest
import app.model.GooglePayRegisterRequest
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.serialization.json.Json
import ru.syneren.eshop.googlepay.IsReadyToPayParams

class GooglePayRepository(
    private val json: Json,
    private val postPaySberbankRegisterGoogle: PaySberbankRegisterGoogleRequest
) : WalletPaymentApi {

    /**
     * Serializes the params with the injected Json, parses that text into an IsReadyToPayRequest,
     * and turns the returned Task into a Deferred that the caller can await.
     */
    override fun checkPayment(
        paymentClient: PaymentsClient,
        isReadyToPayParams: IsReadyToPayParams
    ) = paymentClient.isReadyToPay(
        IsReadyToPayRequest.fromJson(
            json.encodeToString(IsReadyToPayParams.serializer(), isReadyToPayParams)
        )
    ).asDeferred()

    /**
     * The raw token bytes are Base64-encoded with flags 0 (DEFAULT) and sent with the order and
     * merchant ids, and the caller's scope is passed on to execute.
     */
    override fun submitPayment(
        scope: CoroutineScope,
        orderId: String,
        merchant: String,
        paymentToken: ByteArray
    ) = postPaySberbankRegisterGoogle.execute(
        BodyParams9(
            GooglePayRegisterRequest(
                returnUrl = "https://amigo.com/",
                merchant = merchant,
                orderId = orderId,
                paymentToken = Base64.encodeToString(paymentToken, 0),
                failUrl = "https://www.google.ru/"
            )
        ),
        scope
    )

}
