/*
 * Waits for the ended-items check and decides whether checkout goes on. If any item has ended or
 * changed price, it puts those items into the view state, asks for the total to be recalculated
 * and marks the list as shown. Otherwise it proceeds straight to the order.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.cart.usecase.ShopIdParams
import ru.syneren.eshop.checkout.EndedCatalogItem
import kotlinx.coroutines.Deferred

internal class EndedItemsCheckExecutor(
    private val presenter: SendOrderPresenter,
) {
    suspend fun create(
        deferredValue: Deferred<List<EndedCatalogItem>>,
        params: ShopIdParams,
    ) {
        val endedItems = deferredValue.await()

        val itemsChanged = endedItems.any { it.isEndedOrPriceChanged() }
        if (itemsChanged) {
            presenter.viewState.endedTotalPrice = presenter.orderFields().cashBack
            presenter.viewState.endedItems = endedItems
            presenter.callRecalculateTotal()
            presenter.viewState.isEndedItemsShowed = true
        } else {
            presenter.callProceedToOrder()
        }
    }
}
