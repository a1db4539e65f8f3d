/*
 * Declares two asynchronous operations returned as Deferred: checkPayment yields a Boolean from a
 * PaymentsClient and params, while submitPayment sends a raw payload for an order and may yield
 * null.
 */
package ru.syneren.eshop.data

import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import app.model.SLPaymentResponse
import ru.syneren.eshop.googlepay.IsReadyToPayParams

interface WalletPaymentApi {
    fun checkPayment(googlePayClient: PaymentsClient, params: IsReadyToPayParams): Deferred<Boolean>
    fun submitPayment(
            scope: CoroutineScope,
            userOrderId: String,
            sberBankMerchantId: String,
            payload: ByteArray
    ): Deferred<SLPaymentResponse?>
}
