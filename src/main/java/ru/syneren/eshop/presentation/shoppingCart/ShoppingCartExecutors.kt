package ru.syneren.eshop.presentation.shoppingCart

import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.cart.usecase.ClearShoppingCartCommand
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.di2.DelayParams
import ru.syneren.eshop.presentation.execute

/*
 * The jobs of ShoppingCartPresenter: the cart's items and total, and the last order shown above them.
 */

/** The progress of the last order's loading (pull to refresh). */
internal class LoadingStateFactory(private val presenter: ShoppingCartPresenter) : () -> KMutableProperty0<Boolean> {
    /**
     * Returns the property itself, not its value, so the caller can both read and set the flag.
     * currentViewState is read at each call.
     */
    override fun invoke(): KMutableProperty0<Boolean> = presenter.currentViewState::isOrderLoadingShowed
}

/** The last order of the user (or none). */
internal class GetRecentOrderExecutor(private val presenter: ShoppingCartPresenter) :
    suspend (Deferred<OrderWithRelations?>, Unit) -> Unit {
    override suspend fun invoke(deferred: Deferred<OrderWithRelations?>, params: Unit) {
        // A null result clears the order shown above the items. If the load failed, await rethrows
        // and the shown order stays as it was.
        presenter.currentViewState.selectedOrder = deferred.await()
    }
}

/** The same, loaded again without a progress (see [UpdateOrderAfterDelayExecutor]). */
internal typealias SilentGetRecentOrderExecutor = GetRecentOrderExecutor

/** After the pause the last order is loaded again: the order just sent is there by then. */
internal class UpdateOrderAfterDelayExecutor(private val presenter: ShoppingCartPresenter) :
    suspend (Deferred<Unit>, DelayParams) -> Unit {
    override suspend fun invoke(deferred: Deferred<Unit>, params: DelayParams) {
        // The reload starts only once this deferred completes. If it fails, await rethrows and
        // nothing is loaded.
        deferred.await()
        presenter.cartTotalPrice.execute()
    }
}

/** Each new state of the cart: its items and total; once the cart is emptied (an order was sent) the last order is looked up again. */
internal class UpdateShoppingCartExecutor(private val presenter: ShoppingCartPresenter) :
    suspend (Deferred<ShoppingCart>, ShoppingCartCommand?) -> Unit {
    override suspend fun invoke(deferred: Deferred<ShoppingCart>, params: ShoppingCartCommand?) {
        val cart = deferred.await()
        // Items and total come from the same cart snapshot, so they always match each other.
        presenter.currentViewState.items = cart.items
        presenter.currentViewState.totalPrice = cart.total
        // Only a clear command schedules the reload. Adding or removing items, or a null command,
        // does not.
        if (params is ClearShoppingCartCommand) {
            presenter.paymentTotalPrice.execute(DelayParams(RECENT_ORDER_DELAY_MILLIS))
        }
    }

    private companion object {
        /**
         * 1000 ms, a one-second pause before the last order is loaded again.
         */
        const val RECENT_ORDER_DELAY_MILLIS = 1000L
    }
}

/** The cart's presenter under the name SummaryStateImpl (which keeps the cart's values in it) gives it. */
typealias SummaryPresenter = ShoppingCartPresenter

/** A value of the view state kept by the presenter (see [ru.syneren.eshop.presentation.BasePresenter.bindProperty]). */
internal fun <T> ru.syneren.eshop.presentation.BasePresenter<*, *, *, *>.nullableStateProperty(property: KMutableProperty0<T>, initialValue: T) =
    bindProperty(property, initialValue)
