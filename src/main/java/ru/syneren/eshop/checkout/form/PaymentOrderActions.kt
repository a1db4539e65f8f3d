package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.OrderFields
import ru.syneren.eshop.checkout.PaymentMethodType

/**
 * Navigation of the order form ([CheckoutPresenter], [OrderCreationPresenter]): the choice of the payment method,
 * the bank's payment page of a sent order, an item of the cart, and back to the cart once the order is sent.
 */
interface PaymentOrderActions {
    fun openPaymentMethods(orderFields: OrderFields, paymentTypes: List<PaymentMethodType>)
    /**
     * [orderUrl] is the payment page URL that SendOrderAction receives for the sent order.
     */
    fun openOrderPayment(orderUrl: String)
    fun openCatalogItem(catalogItemId: String)
    /**
     * Called when the order is done and no payment page is opened.
     */
    fun closeOrderCreation()
}
