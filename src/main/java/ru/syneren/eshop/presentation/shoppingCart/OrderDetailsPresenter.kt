/*
 * Shows one order, starting from the order it is built with. When the view first attaches, the
 * order's id goes to an injected interactor through a loader that drives viewState's isLoading and
 * stores the awaited result in viewState.order. createViewState wraps the base state in
 * OrderDetailsStateImpl, which supplies the starting values. Clicking an item routes to its
 * product by catalog item id.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.presentation.BasePresenter as BaseAppPresenterCoroutine
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.usecase.AuthRequestAction as GetOrderByIdInteractor
import ru.syneren.eshop.cart.usecase.IdParams
import ru.syneren.eshop.checkout.OrderItemEntity as OrderItem
import ru.syneren.eshop.checkout.OrderWithRelations

class OrderDetailsPresenter(internal val defaultOrder: OrderWithRelations) :
        BaseAppPresenterCoroutine<ShoppingCartState, OrderDetailsEvents, DetailsInitialState, ProductNavigator>() {

    private val configuration: Configuration by AppKodein.kodein.instance()

    override val initialState = DetailsInitialState(configuration.shoppingCart.orderViewFields)

    private val getOrderByIdExecutor = loader(
            AppKodein.kodein.direct.instance<GetOrderByIdInteractor>(),
            { viewState::isLoading }
    ) { deferred, _ ->
        viewState.order = deferred.await()
    }

    // the order shown is asked for again when the screen opens
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadOrder()
    }

    fun loadOrder() {
        // The !! throws when the given order has no id.
        getOrderByIdExecutor.execute(IdParams(defaultOrder.id!!))
    }

    fun onItemClick(item: OrderItem) {
        router.openProduct(item.catalogItemId)
    }

    override fun createViewState(viewState: ShoppingCartState): ShoppingCartState {
        return OrderDetailsStateImpl(this, viewState)
    }
}
