package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.PaymentMethod

/**
 * View state of the payment-method screen.
 */
interface PaymentFormView {
    var isLoading: Boolean
    var methods: List<PaymentMethod>
    var selectedMethod: PaymentMethod?
    /** the order is being sent */
    var isBusy: Boolean

    /** [isBusy] under the name OrderLoadingShowedProvider (and PaymentStateImpl) give it */
    var isOrderLoadingShowed: Boolean
        get() = isBusy
        set(value) { isBusy = value }
}
