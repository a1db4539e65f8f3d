package ru.syneren.eshop.model.payment

/** The Google Pay payment data request (PaymentDataParams) under the name PaymentTotalPriceExecutor gives it. */
typealias PaymentDataRequest = ru.syneren.eshop.googlepay.PaymentDataParams
