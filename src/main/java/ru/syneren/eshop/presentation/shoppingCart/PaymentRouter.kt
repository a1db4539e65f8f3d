package ru.syneren.eshop.presentation.shoppingCart

/**
 * Navigation of the payment-method screen: back to the cart root after the order, or to the bank's payment page.
 */
interface PaymentRouter {
    fun showProgress()
    fun openUrl(url: String)
}
