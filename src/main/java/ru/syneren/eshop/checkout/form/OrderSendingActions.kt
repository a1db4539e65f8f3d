package ru.syneren.eshop.checkout.form

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.cart.usecase.Params
import ru.syneren.eshop.cart.usecase.ShopIdParams
import ru.syneren.eshop.checkout.EndedCatalogItem

/**
 * The sent order (SendOrderUseCase): with a payment page (online payment) it is opened, otherwise the order is
 * done and the form closes. A failure reaches [OrderCreationPresenter.handleError].
 */
internal class SendOrderAction(
    private val presenter: OrderCreationPresenter
) : suspend (Deferred<String?>, Params) -> Unit {

    override suspend fun invoke(deferred: Deferred<String?>, params: Params) {
        // await rethrows the use case's failure, so neither branch below runs when sending fails.
        val paymentUrl = deferred.await()
        // A null URL means there is no online payment, so the order is complete as sent.
        if (paymentUrl != null) {
            presenter.router.openOrderPayment(paymentUrl)
        } else {
            // The confirmation is shown before the form is closed.
            presenter.view.showOrderCreated()
            presenter.router.closeOrderCreation()
        }
    }
}

/**
 * The remains and prices of the cart's items in the pickup shop (GetEndedCatalogItemsInCartAction): when an item
 * has run short or its price has changed, the items are listed for the user to adjust; otherwise the order goes on.
 */
internal class EndedItemsCheckAction(
    private val presenter: OrderCreationPresenter
) : suspend (Deferred<List<EndedCatalogItem>>, ShopIdParams) -> Unit {

    override suspend fun invoke(deferred: Deferred<List<EndedCatalogItem>>, params: ShopIdParams) {
        val items = deferred.await()
        // One ended or repriced item is enough to stop the order and list the items.
        if (items.any { it.isEndedOrPriceChanged }) {
            presenter.viewState.items = items
            // This comes after the assignment above, so the total is recalculated once the new
            // list is in the view state.
            presenter.recalculateTotal()
            presenter.viewState.isLoading = true
        } else {
            presenter.proceedToOrder()
        }
    }
}

/** Keeps the values of the ended items list in [OrderCreationPresenter], so that a new view shows them again. */
class OrderCreationViewStateProxy(
    presenter: OrderCreationPresenter,
    private val viewState: OrderCreationViewState
) : OrderCreationViewState {
    /**
     * Each bound property is kept by the presenter with the given default, so a fresh view gets
     * the last value.
     */
    override var items by presenter.bindProperty(viewState::items, emptyList())
    override var selectedDelivery by presenter.bindProperty(viewState::selectedDelivery, null)
    override var isLoading by presenter.bindProperty(viewState::isLoading, false)
    override var totalPrice by presenter.bindProperty(viewState::totalPrice, 0f)
    /**
     * This is not bound: it is read from the current view each time and is not kept across views.
     */
    override val isEndedItemsShown: Boolean get() = viewState.isEndedItemsShown
    override fun setCanSubmit(value: Boolean) = viewState.setCanSubmit(value)
}
