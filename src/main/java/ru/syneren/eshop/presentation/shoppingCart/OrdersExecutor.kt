/*
 * Final step of the orders loader: waits for the fetched list, then stores it in the presenter's
 * current view state. The Unit argument is ignored. If the deferred failed, await rethrows and the
 * previous list stays.
 */
package ru.syneren.eshop.presentation.shoppingCart

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.checkout.OrderWithRelations as Order

internal class OrdersExecutor(private val presenter: OrdersPresenter) : suspend (Deferred<List<Order>>, Unit) -> Unit {

    override suspend fun invoke(deferred: Deferred<List<Order>>, unit: Unit) {
        presenter.currentViewState.orders = deferred.await()
    }
}
