/*
 * Implements SummaryState by binding each property through SummaryPresenter's nullable binder:
 * items start empty, the recent order null, the total price 0 and loading on. The nullable binder
 * is used even where the starting value is non-null.
 */
package ru.syneren.eshop.presentation.shoppingCart

class SummaryStateImpl internal constructor(loadingDelegate: SummaryPresenter,
                                            stateDelegate: SummaryState) : SummaryState {

    override var items by loadingDelegate.nullableStateProperty(stateDelegate::items, emptyList())

    override var recentOrder by loadingDelegate.nullableStateProperty(stateDelegate::recentOrder, null)

    override var totalPrice by loadingDelegate.nullableStateProperty(stateDelegate::totalPrice, 0F)

    override var isLoading by loadingDelegate.nullableStateProperty(stateDelegate::isLoading, true)
}
