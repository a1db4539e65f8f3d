/*
 * Loads the orders through GetOrdersUseCase when the view first attaches and again on request, and
 * forwards order clicks to the router. The loader is given three helper callables, and each reads
 * this presenter's current view state. One exposes the loading flag, one tests for an empty list,
 * and one stores the result. They go through currentViewState on every call, so they always act on
 * the view state that is current.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.presentation.Executor
import ru.syneren.eshop.presentation.load
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.usecase.GetOrdersUseCase
import ru.syneren.eshop.checkout.OrderWithRelations as Order
import ru.syneren.eshop.presentation.BasePresenter

class OrdersPresenter : BasePresenter<OrdersViewState, OrdersMarker, OrdersState, OrderSelectionListener>() {
    private val configuration: Configuration by AppKodein.kodein.instance()

    /**
     * Reads configuration during construction, so the Kodein binding must exist when the presenter
     * is created. initialState then returns this same instance every time.
     */
    private val ordersState : OrdersState = OrdersState(configuration.shoppingCart.orderViewFields)

    ///////////////////////////////////// Loaders //////////////////////////////////////////////////

    /**
     * Загрузчик заказов
     */
    private val orderLoader: Executor<List<Order>, Unit> = loader(
        useCase = AppKodein.kodein.direct.instance<GetOrdersUseCase>(),
        isLoadingShowing = LoadingStateProvider(this),
        listEmptyCheck = OrdersEmptyCheck(this),
        action = OrdersExecutor(this)
    )

    // Gives the helper classes of this presenter access to the current view state
    internal val currentViewState: OrdersViewState
        get() = viewState

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts the first load; later refreshes come through reloadOrders.
        orderLoader.load()
    }

    fun reloadOrders() {
        orderLoader.load()
    }

    override val initialState: OrdersState
        get() = ordersState

    /**
     * Wraps the given view state in OrdersViewStateProxy, which gets a back-reference to this
     * presenter.
     */
    override fun createViewState(viewState: OrdersViewState): OrdersViewState =
        OrdersViewStateProxy(this, viewState)


    /**
     * Passes the clicked order to the router unchanged; nothing is loaded here.
     */
    fun onOrderClick(order: Order) {
        router.onOrderSelected(order)
    }
}
