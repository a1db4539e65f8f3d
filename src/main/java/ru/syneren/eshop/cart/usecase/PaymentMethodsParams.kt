/*
 * Holds the inputs for the payment method lookup; the Google Pay client and readiness parameters
 * are read only when PLATFORM_PAY is requested.
 */
package ru.syneren.eshop.cart.usecase

import com.google.android.gms.wallet.PaymentsClient
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.googlepay.IsReadyToPayParams

data class PaymentMethodsParams(
    val paymentTypes: List<PaymentMethodType>,
    val receivingType: DeliveryType,
    val paymentsClient: PaymentsClient?,
    val isReadyToPayParams: IsReadyToPayParams?
)
