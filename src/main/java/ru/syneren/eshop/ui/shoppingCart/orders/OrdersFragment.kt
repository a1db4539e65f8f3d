/*
 * Shows the list of orders by handing a presenter, a router, a view implementation and an empty
 * marker object to the base screen fragment through its create methods. After the layout is
 * inflated, initViews builds the adapter and hooks pull-to-refresh to the presenter. The
 * presenter's updates then reach the screen through OrdersViewImpl, which writes into this
 * fragment's adapter and views. Tapping an order goes to the presenter, which reports the
 * selection to OrdersRouterImpl.
 */
package ru.syneren.eshop.ui.shoppingCart.orders

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.shoppingCart.OrderSelectionListener
import ru.syneren.eshop.presentation.shoppingCart.OrdersMarker
import ru.syneren.eshop.presentation.shoppingCart.OrdersPresenter
import ru.syneren.eshop.presentation.shoppingCart.OrdersState
import ru.syneren.eshop.presentation.shoppingCart.PaymentTypesView
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.shoppingCart.orders.adapter.OrdersAdapter

class OrdersFragment :
        BaseScreenFragment<PaymentTypesView, OrdersMarker, OrdersState,
        OrderSelectionListener, OrdersPresenter, OrdersFragmentArgs>() {

    /**
     * Built with the fragment itself, so navigation uses the fragment's router only when a
     * selection actually arrives.
     */
    private val ordersRouter = OrdersRouterImpl(this)

    private val stateHolder = OrdersStateImpl()

    override fun createRouter(): OrderSelectionListener {
        return ordersRouter
    }

    override fun createPresenter(): OrdersPresenter {
        return OrdersPresenter()
    }

    override fun createViewState(): PaymentTypesView {
        return OrdersViewImpl(this)
    }

    override fun createViewMethods(): OrdersMarker {
        return stateHolder
    }

    override val layoutId = R.layout.shopping_cart_orders_fragment

    override val backIconRes: Int? = R.drawable.main_back

    /**
     * Each row's click goes to presenter.onOrderClick, and pulling to refresh asks the presenter
     * to reload, which later shows up through isLoadingShowed and orders.
     */
    override fun initViews() {
        ordersAdapter = OrdersAdapter(
                state.detailsFields,
                presenter::onOrderClick
        )
        requireView().findViewById<RecyclerView>(ViewIds.ordersView).adapter = ordersAdapter
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        swipeRefresh.setOnRefreshListener {
            presenter.reloadOrders()
        }
    }

    /**
     * Looked up again on every read, so reading it requires a view to exist.
     */
    override val toolbar: Toolbar? get() = requireView().findViewById(ViewIds.toolbar)

    override val serializer: KSerializer<OrdersFragmentArgs> = OrdersFragmentArgs.serializer()


    /**
     * Assigned in initViews; OrdersViewImpl submits lists to it, so any list update before
     * initViews throws UninitializedPropertyAccessException.
     */
    lateinit var ordersAdapter: OrdersAdapter

    /**
     * Resolves through getPresenter on each access rather than keeping its own reference.
     */
    internal val presenter: OrdersPresenter get() = getPresenter()

    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
