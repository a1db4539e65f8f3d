package ru.syneren.eshop.presentation.shoppingCart

import h.a.b.b.a
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.domain.shop.GetOrdersInteractor
import ru.syneren.eshop.model.order.Order
import ru.syneren.eshop.presentation.BasePresenter

class OrdersPresenter : BasePresenter<OrdersViewState, OrdersMarker, OrdersState, OrderSelectionListener>() {
    private val configuration: Configuration by AppKodein.kodein.instance()

    private val ordersState : OrdersState = OrdersState(configuration.order.detailsFields)

    ///////////////////////////////////// Loaders //////////////////////////////////////////////////

    /**
     * Загрузчик заказов
     */
    private val orderLoader: h.a.b.b.b0<List<Order>, Unit> = h.a.b.b.a(
        owner = this,
        loadingStateProviderCreator = AppKodein.kodein.direct.instance<GetOrdersInteractor>(),
        loadingShownPropertyProviderCreator = LoadingStateProvider(this),
        emptyResultCheckCreator = OrdersEmptyCheck(this),
        executorCreator = OrdersExecutor(this)
    )

    // Gives the helper classes of this presenter access to the current view state
    internal val currentViewState: OrdersViewState
        get() = viewState

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderLoader.a()
    }

    fun reloadOrders() {
        orderLoader.a()
    }

    override val initialState: OrdersState
        get() = ordersState

    override fun createViewStateProxy(viewState: OrdersViewState): OrdersViewState =
        OrdersViewStateProxy(this, viewState)


    fun onOrderClick(order: Order) {
        router.onOrderSelected(order)
    }
}
