/*
 * Drives the shopping cart screen. At first attach it fetches the most recent order with a loading
 * indicator, and it turns item taps into cart commands sent through a relay. The loaders and the
 * relay are built at construction from use cases taken from the Kodein container. Each is paired
 * with a helper action class that receives this presenter, and those helpers reach the screen
 * through currentViewState. Navigation goes to router and dialogs go to view.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.presentation.Executor
import ru.syneren.eshop.presentation.Relay
import ru.syneren.eshop.presentation.load
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.di2.DelayUseCase
import ru.syneren.eshop.di2.DelayParams
import ru.syneren.eshop.cart.usecase.ClearShoppingCartCommand
import ru.syneren.eshop.cart.usecase.DecreaseCatalogItemCommand
import ru.syneren.eshop.cart.usecase.GetRecentOrderUseCase
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.eshop.cart.usecase.RemoveCatalogItemCommand
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.OrderWithRelations as Order
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.presentation.BasePresenter

class ShoppingCartPresenter: BasePresenter<OrdersView, ShoppingCartCallbacks, PaymentMethodState, PaymentMethodView>() {

    private val analyticsSender: OrderDetailsTracker by AppKodein.kodein.instance()
    private val configuration: Configuration by AppKodein.kodein.instance()


    /**
     * Computed once at construction. An empty configured phone number becomes null, so a missing
     * number and a blank one look the same.
     */
    override val initialState: PaymentMethodState = PaymentMethodState(
        phoneNumberCompany = configuration.company.orderPhoneNumber.takeIf(String::isNotEmpty),
        canAddOnlyOneItem = configuration.catalog.canOnlyAddOneItem,
        detailsFields = configuration.shoppingCart.orderViewFields
    )

    /**
     * Fetches the recent order with a loading flag supplied by LoadingStateFactory and hands the
     * result to GetRecentOrderExecutor.
     */
    private val orderLoader: Executor<Order?, Unit> = loader(
        useCase = AppKodein.kodein.direct.instance<GetRecentOrderUseCase>(),
        isLoadingShowing = LoadingStateFactory(this),
        action = GetRecentOrderExecutor(this)
    )

    /**
     * Same use case as orderLoader, but without a loading flag. The result goes to
     * SilentGetRecentOrderExecutor.
     */
    internal val cartTotalPrice: Executor<Order?, Unit> = loader(
        useCase = AppKodein.kodein.direct.instance<GetRecentOrderUseCase>(),
        action = SilentGetRecentOrderExecutor(this)
    )

    /**
     * Runs DelayUseCase with the given DelayParams and passes its completion to
     * UpdateOrderAfterDelayExecutor.
     */
    internal val paymentTotalPrice: Executor<Unit, DelayParams> = loader(
        useCase = AppKodein.kodein.direct.instance<DelayUseCase>(),
        action = UpdateOrderAfterDelayExecutor(this)
    )

    /**
     * Triggers orderLoader. It is called both on first attach and from onStop.
     */
    private fun disposeLoader() {
        orderLoader.load()
    }

    /**
     * Commands passed to accept go through UpdateShoppingCartUseCase, with
     * UpdateShoppingCartExecutor as the action.
     */
    private val cartActions: Relay<ShoppingCart, ShoppingCartCommand> = bind(
        useCase = AppKodein.kodein.direct.instance<UpdateShoppingCartUseCase>(),
        action = UpdateShoppingCartExecutor(this)
    )

    // Gives the helper classes of this presenter access to the current view state
    internal val currentViewState: OrdersView
        get() = viewState

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposeLoader()
    }

    /**
     * Casts the incoming view state to SummaryState, so any other implementation fails with
     * ClassCastException.
     */
    override fun createViewState(viewState: OrdersView): OrdersView = SummaryStateImpl(this, viewState as SummaryState)

    fun onPaymentClick() {
        router.clearFields()
    }

    fun onAddItemClick() {
        cartActions.accept(ClearShoppingCartCommand)
    }

    fun onSelectedOrderChanged() {
        if (viewState.selectedOrder != null) {
            router.showPaymentOrder(viewState.selectedOrder!!)
        }
    }

    fun onClearCartClick() {
        view.showClearCartDialog()
    }

    /**
     * Flushes the tracker before recording this order's quantity and total.
     */
    fun sendOrder() {
        analyticsSender.flush() // "shoppingCart_beginOrder"
        // first() throws on an empty cart, so this must only be reached with at least one item.
        // The quantity sent is the number of lines, not the sum of their counts.
        analyticsSender.trackQuantity(viewState.items.first().catalogItem.id, viewState.items.size, viewState.totalPrice.toDouble())
        // If the view reports an order-creation alert, that alert is shown instead of moving on to
        // the cart items.
        if (view.hasOrderCreationAlert())
            view.showOrderCreationAlert()
        else
            router.showCartItems(viewState.items)
    }

    fun onOrderSelected() {
        router.showCartItems(viewState.items)
    }

    /**
     * Fetches the recent order again each time it is called, with the loading flag.
     */
    fun onStop() {
        disposeLoader()
    }

    fun onItemCountChanged(item: CartItem) {
        router.showDetails(item.catalogItem.id, item.catalogItem.selectablePropertyEntries)
    }

    fun onIncreaseItem(item: CartItem) {
        // Sends a fixed source label along with the item in the increase command.
        cartActions.accept(IncreaseOrSwitchCatalogItemCommand(item.catalogItem, "shopping_cart"))
    }

    fun onDecreaseItem(item: CartItem) {
        cartActions.accept(DecreaseCatalogItemCommand(item.catalogItem))
    }

    fun onRemoveItem(item: CartItem) {
        cartActions.accept(RemoveCatalogItemCommand(item.catalogItem))
    }

    companion object
}
