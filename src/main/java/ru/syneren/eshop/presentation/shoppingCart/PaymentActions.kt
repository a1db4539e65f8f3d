package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.googlepay.PaymentDataParams

/**
 * What the payment-method screen does for its presenter: the Google Pay request and its errors.
 */
interface PaymentActions {
    fun createPaymentRequest(totalPrice: Double): PaymentDataParams
    fun enableOrderButton()
    fun submitPaymentData(paymentDataParamsStr: String)
    fun showPaymentError()
    /** The order is sent (no payment page to open). */
    fun showOrderCreated()
}
