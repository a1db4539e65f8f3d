/*
 * On each call, returns a writable reference to the order-loading flag of the object that
 * loadingStore gives back for the presenter.
 */
package ru.syneren.eshop.presentation.shoppingCart

import kotlin.reflect.KMutableProperty0

internal class OrderLoadingShowedProvider(private val presenter: PaymentMethodPresenter) :
    Function0<KMutableProperty0<Boolean>> {
    override fun invoke(): KMutableProperty0<Boolean> =
        loadingStore(presenter)::isOrderLoadingShowed
}
