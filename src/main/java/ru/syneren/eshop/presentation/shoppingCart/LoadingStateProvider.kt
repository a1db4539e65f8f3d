/*
 * On each call, returns a writable reference to the loading flag of whatever view state the
 * presenter holds at that moment.
 */
package ru.syneren.eshop.presentation.shoppingCart

import kotlin.reflect.KMutableProperty0

internal class LoadingStateProvider(val presenter: OrdersPresenter) : Function0<KMutableProperty0<Boolean>> {

    override fun invoke(): KMutableProperty0<Boolean> =
        presenter.currentViewState::isLoadingShowed
}
