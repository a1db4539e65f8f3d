package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.PaymentMethodType

/** The initial state of the payment method screen: the ways of paying the order creation document allows. */
data class PaymentSharedState(val paymentTypes: List<PaymentMethodType>)
