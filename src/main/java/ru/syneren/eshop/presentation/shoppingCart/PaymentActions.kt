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

    /* The same under the names the presenter's executors (SendOrderExecutor, PaymentTotalPriceExecutor) call. */
    fun onOrderSent() = showOrderCreated()
    /**
     * A failed send enables the order button again, so the order can be sent once more.
     */
    fun onOrderFailed() = enableOrderButton()
    /**
     * This delegates to createPaymentRequest and makes no view state.
     */
    fun createViewState(totalPrice: Double): PaymentDataParams = createPaymentRequest(totalPrice)
    fun showStatus(paymentDataParamsStr: String) = submitPaymentData(paymentDataParamsStr)
}
