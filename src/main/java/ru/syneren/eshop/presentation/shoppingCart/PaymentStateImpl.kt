/*
 * Implements PaymentFormView by binding each property through PaymentPresenter: no payment methods
 * and no selection at first, the loading indicator on and order loading off. Only the selection
 * uses the nullable binder.
 */
package ru.syneren.eshop.presentation.shoppingCart

class PaymentStateImpl internal constructor(loadingDelegate: PaymentPresenter,
                                            stateDelegate: PaymentFormView) : PaymentFormView {

    override var paymentMethods by loadingDelegate.stateProperty(stateDelegate::paymentMethods, emptyList())

    override var selectedPaymentMethod by loadingDelegate.nullableStateProperty(stateDelegate::selectedPaymentMethod, null)

    override var isLoadingShowed by loadingDelegate.stateProperty(stateDelegate::isLoadingShowed, true)

    override var isOrderLoadingShowed by loadingDelegate.stateProperty(stateDelegate::isOrderLoadingShowed, false)
}
