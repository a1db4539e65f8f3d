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
    override fun invoke(): KMutableProperty0<Boolean> = presenter.currentViewState::isOrderLoadingShowed
}

/** The last order of the user (or none). */
internal class GetRecentOrderExecutor(private val presenter: ShoppingCartPresenter) :
    suspend (Deferred<OrderWithRelations?>, Unit) -> Unit {
    override suspend fun invoke(deferred: Deferred<OrderWithRelations?>, params: Unit) {
        presenter.currentViewState.selectedOrder = deferred.await()
    }
}

/** The same, loaded again without a progress (see [UpdateOrderAfterDelayExecutor]). */
internal typealias SilentGetRecentOrderExecutor = GetRecentOrderExecutor

/** After the pause the last order is loaded again: the order just sent is there by then. */
internal class UpdateOrderAfterDelayExecutor(private val presenter: ShoppingCartPresenter) :
    suspend (Deferred<Unit>, DelayParams) -> Unit {
    override suspend fun invoke(deferred: Deferred<Unit>, params: DelayParams) {
        deferred.await()
        presenter.cartTotalPrice.execute()
    }
}

/** Each new state of the cart: its items and total; once the cart is emptied (an order was sent) the last order is looked up again. */
internal class UpdateShoppingCartExecutor(private val presenter: ShoppingCartPresenter) :
    suspend (Deferred<ShoppingCart>, ShoppingCartCommand?) -> Unit {
    override suspend fun invoke(deferred: Deferred<ShoppingCart>, params: ShoppingCartCommand?) {
        val cart = deferred.await()
        presenter.currentViewState.items = cart.items
        presenter.currentViewState.totalPrice = cart.total
        if (params is ClearShoppingCartCommand) {
            presenter.paymentTotalPrice.execute(DelayParams(RECENT_ORDER_DELAY_MILLIS))
        }
    }

    private companion object {
        const val RECENT_ORDER_DELAY_MILLIS = 1000L
    }
}

/** Keeps the cart's values in [ShoppingCartPresenter], so that a new view shows them again. */
class ShoppingCartViewStateProxy(
    presenter: ShoppingCartPresenter,
    viewState: OrdersView
) : OrdersView {
    override var isOrderLoadingShowed by presenter.bindProperty(viewState::isOrderLoadingShowed, false)
    override var totalPrice by presenter.bindProperty(viewState::totalPrice, 0f)
    override var selectedOrder by presenter.bindProperty(viewState::selectedOrder, null)
    override var items by presenter.bindProperty(viewState::items, emptyList())
}
