package ru.syneren.eshop.ui.payment

/** Hands the Google Pay result MainActivity receives (request 10000) to the payment presenter: PaymentAuthListener. */
typealias GooglePayResultListener = PaymentAuthListener
