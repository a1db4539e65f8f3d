package ru.syneren.eshop.presentation.shoppingCart

/**
 * Analytics of the online payment page.
 */
interface PaymentCardView {
    /**
     * Called when the bank's page ends on the return URL, that is, when the order is paid.
     */
    fun logPaymentSuccessful()
}
