package ru.syneren.eshop.ui.payment

/** Factory that [PaymentMethodArgs] uses to create the fragment it opens. */
internal fun paymentMethodFragmentConstructorRef(): () -> ShoppingCartPaymentMethodFragment =
    ::ShoppingCartPaymentMethodFragment
