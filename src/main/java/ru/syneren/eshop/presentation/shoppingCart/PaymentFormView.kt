package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.PaymentMethod

/**
 * View state of the payment-method screen. The screen's view state (PaymentMethodsViewState) writes the values
 * under their short names, the presenter's wrapper ([PaymentStateImpl]) keeps them under the longer ones: each
 * name reads and writes its pair, so an implementation overrides one name of each pair.
 */
interface PaymentFormView {
    /**
     * The default getters of each pair call each other, so an implementation that overrides
     * neither name of a pair recurses until the stack overflows.
     */
    var isLoading: Boolean
        get() = isLoadingShowed
        set(value) { isLoadingShowed = value }
    var methods: List<PaymentMethod>
        get() = paymentMethods
        set(value) { paymentMethods = value }
    var selectedMethod: PaymentMethod?
        get() = selectedPaymentMethod
        set(value) { selectedPaymentMethod = value }
    /** the order is being sent */
    var isBusy: Boolean
        get() = isOrderLoadingShowed
        set(value) { isOrderLoadingShowed = value }

    /**
     * These longer names are the ones PaymentPresenter and its wrapper read and write.
     */
    var isLoadingShowed: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    var paymentMethods: List<PaymentMethod>
        get() = methods
        set(value) { methods = value }
    var selectedPaymentMethod: PaymentMethod?
        get() = selectedMethod
        set(value) { selectedMethod = value }
    var isOrderLoadingShowed: Boolean
        get() = isBusy
        set(value) { isBusy = value }
}
