package ru.syneren.eshop.domain.shop

/** An order to send (SendOrderUseCase): the form's fields and the payment method; SendOrderExecutor's name of it. */
typealias SendOrderParams = ru.syneren.eshop.cart.usecase.Params
