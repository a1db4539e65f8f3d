/*
 * A screen view for the order presenter. Writing a field of its viewState pushes the value into
 * the ended-items list, the progress dialog, the submit button's label or the button's enabled
 * state. viewMethods shows the success and failure toasts. initialize must run before any of those
 * setters, because it creates the lateinit adapter and dialog manager and wires the buttons and
 * list rows to presenter methods.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.widget.Button
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.EndedCatalogItem
import ru.syneren.eshop.checkout.form.InitialState
import ru.syneren.eshop.checkout.form.OrderCreationPresenter
import ru.syneren.eshop.checkout.form.OrderCreationView
import ru.syneren.eshop.checkout.form.OrderCreationViewState
import ru.syneren.eshop.checkout.form.PaymentOrderActions
import ru.syneren.eshop.ui.BaseScreenView
import ru.syneren.eshop.ui.shoppingCart.order.util.showOrderErrorToast
import ru.syneren.eshop.ui.shoppingCart.order.util.showOrderSuccessToast
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.EndedCatalogItemsAdapter
import ru.syneren.eshop.ui.utils.dialogs.EshopDialogManager

/**
 * The part of the order form that sends the order ([OrderCreationPresenter]): the dialog listing the items the
 * pickup shop lacks or sells at another price, with their quantities, the new total, the button that orders
 * them so and the one that goes back to choose another shop; and the messages of a sent or failed order.
 */
class OrderButtonsComponent(
    private val presenter: OrderCreationPresenter,
    private val router: PaymentOrderActions
) : BaseScreenView<OrderCreationViewState, OrderCreationView, InitialState, PaymentOrderActions, OrderCreationPresenter>() {

    private lateinit var itemsAdapter: EndedCatalogItemsAdapter

    private lateinit var dialogManager: EshopDialogManager

    /**
     * Looked up again on each access, so it needs containerView to exist.
     */
    private val submitButton: Button
        get() = containerView.findViewById(R.id.endedItemsSubmitButton)

    private val viewState = object : OrderCreationViewState {

        override var items: List<EndedCatalogItem> = emptyList()
            set(value) {
                field = value
                // Handing the list to the ListAdapter lets it diff the rows instead of redrawing
                // all of them.
                itemsAdapter.submitList(value)
            }

        // Only stored; nothing here draws it.
        override var selectedDelivery: DeliveryType? = null

        /** The list is shown. */
        override var isLoading: Boolean = false
            set(value) {
                field = value
                // The dialog is shown or hidden according to this flag, which isEndedItemsShown
                // also reports.
                if (value) dialogManager.show() else dialogManager.hide()
            }

        override var totalPrice: Float = 0f
            set(value) {
                field = value
                // The total goes into the submit button's text; for example, 1499.5 formats as
                // 1499.5 inside the total price string.
                submitButton.text = containerView.context.getString(R.string.shoppingCart_orderTotalPrice, PRICE_FORMAT.format(value))
            }

        override val isEndedItemsShown: Boolean
            get() = isLoading

        override fun setCanSubmit(value: Boolean) {
            submitButton.isEnabled = value
        }
    }

    private val viewMethods = object : OrderCreationView {
        override fun showOrderFailed() = showOrderErrorToast(containerView.context)

        override fun showOrderCreated() = showOrderSuccessToast(containerView.context)
    }

    /**
     * The dialog layout that holds the list and both buttons found in initialize.
     */
    override fun getLayoutRes(): Int = R.layout.shopping_cart_order_creation_ended_items_dialog

    override fun getScreenKey(): String = "orderButtons"

    override fun getViewState(): OrderCreationViewState = viewState

    override fun getViewMethods(): OrderCreationView = viewMethods

    override fun getPresenter(): OrderCreationPresenter = presenter

    override fun getRouter(): PaymentOrderActions = router

    override fun initialize() {
        // The argument order maps a row click to openProductDetails, the decrease button to
        // applyItemRemainder and the increase button to addItem; swapping arguments would swap the
        // buttons.
        itemsAdapter = EndedCatalogItemsAdapter(
            initialState.canAddOnlyOneItem,
            presenter::openProductDetails,
            presenter::applyItemRemainder,
            presenter::addItem
        )
        containerView.findViewById<RecyclerView>(R.id.endedItemsView).apply {
            adapter = itemsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        submitButton.setOnClickListener { presenter.submitOrder() }
        containerView.findViewById<Button>(R.id.endedItemsSelectShopButton).setOnClickListener { presenter.onSelectShop() }
        // Created last, after the list and the buttons are set up; the lambda it gets calls
        // presenter.hideProgress.
        dialogManager = EshopDialogManager(containerView) { presenter.hideProgress() }
    }

    private companion object {
        val PRICE_FORMAT = DecimalFormat("##.##")
    }
}
