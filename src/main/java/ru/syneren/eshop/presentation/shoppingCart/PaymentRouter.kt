package ru.syneren.eshop.presentation.shoppingCart

/**
 * Navigation of the payment-method screen: back to the cart root after the order, or to the bank's payment page.
 */
interface PaymentRouter {
    /**
     * Back to the cart root; this is used when the order needs no payment page.
     */
    fun showProgress()
    /**
     * Opens the bank's payment page for the order.
     */
    fun openUrl(url: String)

    /** The order's payment page (SendOrderExecutor's name of [openUrl]). */
    fun showPayment(url: String) = openUrl(url)

    /** The order is sent: back to the cart (SendOrderExecutor's name of [showProgress]). */
    fun showSuccess() = showProgress()
}
