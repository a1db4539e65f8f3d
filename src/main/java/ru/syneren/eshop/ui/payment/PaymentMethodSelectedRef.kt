package ru.syneren.eshop.ui.payment

import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.presentation.shoppingCart.PaymentPresenter

/** Callback that forwards a chosen payment method to [presenter]. */
internal fun paymentMethodSelectedRef(presenter: PaymentPresenter): (PaymentMethod) -> Unit =
    presenter::selectMethod
