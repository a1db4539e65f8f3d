package ru.syneren.eshop.presentation.shoppingCart

import mvp.core.coroutines.executor.createExecutor
import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.domain.order.GetOrderByIdInteractor
import ru.syneren.eshop.cart.usecase.IdParams
import ru.syneren.eshop.entity.shoppingCart.OrderItem
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.BaseAppPresenterCoroutine

class OrderDetailsPresenter(internal val defaultOrder: OrderWithRelations) :
        BaseAppPresenterCoroutine<ShoppingCartState, OrderDetailsEvents, DetailsInitialState, ProductNavigator>() {

    private val configuration: Configuration by AppKodein.kodein.instance()

    override val initialState = DetailsInitialState(configuration.shoppingCart.detailsFields)

    private val getOrderByIdExecutor = createExecutor(
            AppKodein.kodein.direct.instance<GetOrderByIdInteractor>(),
            { viewState::isLoading }
    ) { deferred, _ ->
        viewState.order = deferred.await()
    }

    fun loadOrder() {
        getOrderByIdExecutor.execute(IdParams(defaultOrder.id!!))
    }

    fun onItemClick(item: OrderItem) {
        router.openProduct(item.link)
    }

    override fun wrapViewState(viewState: ShoppingCartState): ShoppingCartState {
        return OrderDetailsStateImpl(this, viewState)
    }
}
