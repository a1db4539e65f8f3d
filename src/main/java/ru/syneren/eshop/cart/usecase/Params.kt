/*
 * Bundles what placing an order needs: the order fields, the chosen payment method and an optional
 * platform payment token.
 */
package ru.syneren.eshop.cart.usecase

import ru.syneren.eshop.checkout.OrderFields
import ru.syneren.eshop.checkout.PaymentMethod

data class Params(
    val orderFields: OrderFields,
    val paymentMethod: PaymentMethod,
    val platformPaymentToken: String? = null
)
