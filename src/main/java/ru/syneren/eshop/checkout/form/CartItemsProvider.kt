/*
 * Returns the payment method types configured for the order's current receiving type; both !!
 * assertions throw when orderCreation or that receiving type's entry is missing.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.PaymentMethodType

internal class CartItemsProvider(
    private val presenter: OrderCreationPresenter
) {
    operator fun invoke(): List<PaymentMethodType>  {
        return presenter.orderCreation!!.configuration.paymentTypes[
                presenter.orderState.receivingType]!!
    }
}
