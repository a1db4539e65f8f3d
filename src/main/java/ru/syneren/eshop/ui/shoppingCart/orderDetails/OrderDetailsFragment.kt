/*
 * Shows the details of one order that is passed in through the serializable Args. createPresenter
 * builds an OrderDetailsPresenter from that order, and createViewState returns an OrderDetailsView
 * that pushes the presenter's state into the views. createRouter hands over the
 * CatalogClickListener, which opens a product. initViews sets up the order view's fields, the item
 * list and pull-to-refresh, which calls presenter.loadOrder. The item adapter exists only after
 * initViews has run, so OrderDetailsView must reach it through requireItemsAdapter no earlier than
 * that.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.DetailsInitialState
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsAction
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsPresenter
import ru.syneren.eshop.presentation.shoppingCart.ProductNavigator
import ru.syneren.eshop.presentation.shoppingCart.ShoppingCartState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.FragmentHost
import ru.syneren.eshop.ui.shoppingCart.orderDetails.adapter.ItemsAdapter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderView

class OrderDetailsFragment :
    BaseScreenFragment<
        ShoppingCartState,
        OrderDetailsAction,
        DetailsInitialState,
        ProductNavigator,
            OrderDetailsPresenter,
            OrderDetailsFragment.Args
        >() {

    @Serializable
    data class Args(
        val order: OrderWithRelations
    ) : FragmentHost<OrderDetailsFragment>(::OrderDetailsFragment)

    // Created at construction with a reference to this fragment; it only touches router once
    // openProduct is called.
    private val catalogClickListener: ProductNavigator = CatalogClickListener(this)
    private val noOpListener: OrderDetailsAction = NoOpRouter()

    override fun initViews() {
        requireView().findViewById<OrderView>(ViewIds.orderView)
            .setShowedFields(initialState.detailsFields)

        /**
         * The bound reference reads presenter right here, so the presenter must already exist when
         * initViews runs.
         */
        itemsAdapter = ItemsAdapter(presenter::onItemClick)
        requireView().findViewById<RecyclerView>(ViewIds.itemsView).adapter = itemsAdapter
        requireView().findViewById<RecyclerView>(ViewIds.itemsView).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(ViewIds.itemsView).setHasFixedSize(true)

        /**
         * Each pull triggers a reload; the spinner is turned off again only through
         * OrderDetailsView.isLoading.
         */
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener {
            presenter.loadOrder()
        }
    }

    // Reading this before initViews assigns it throws UninitializedPropertyAccessException.
    private lateinit var itemsAdapter: ItemsAdapter
    internal fun requireItemsAdapter() = itemsAdapter

    override val backIconRes: Int? get() {
        return R.drawable.main_back
    }

    override val layoutId: Int get() {
        return R.layout.shopping_cart_order_details_fragment
    }

    // Looked up again on every read, so it is valid only while the fragment has a view.
    override val toolbar: Toolbar
        get() {
            return requireView().findViewById(ViewIds.toolbar)
        }

    override val serializer: KSerializer<Args> = Args.serializer()

    override fun createPresenter() = OrderDetailsPresenter(args.order)

    override fun createViewState() = OrderDetailsView(this)

    override fun createRouter() = catalogClickListener

    override fun createViewMethods() = noOpListener

    // Delegates to getPresenter on each read instead of caching the value.
    internal val presenter: OrderDetailsPresenter get() = getPresenter()

    override fun onViewDestroyed() {}

}
