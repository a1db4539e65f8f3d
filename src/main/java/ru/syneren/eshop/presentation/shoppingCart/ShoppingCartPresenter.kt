package ru.syneren.eshop.presentation.shoppingCart

import h.a.b.b.a
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.domain.DelayInteractor
import ru.syneren.eshop.di2.DelayParams
import ru.syneren.eshop.domain.shop.AddItemIntent
import ru.syneren.eshop.domain.shop.DecreaseItemIntent
import ru.syneren.eshop.domain.shop.GetRecentOrderInteractor
import ru.syneren.eshop.domain.shop.IncreaseItemIntent
import ru.syneren.eshop.domain.shop.RemoveItemIntent
import ru.syneren.eshop.domain.shop.ShoppingCartIntent
import ru.syneren.eshop.domain.shop.ShoppingCartInteractor
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.model.order.Order
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.presentation.BasePresenter

class ShoppingCartPresenter: BasePresenter<OrdersView, ShoppingCartCallbacks, PaymentMethodState, PaymentMethodView>() {

    private val analyticsSender: ShoppingCartAnalytics by AppKodein.kodein.instance()
    private val configuration: Configuration by AppKodein.kodein.instance()


    override val initialState: PaymentMethodState = PaymentMethodState(
        phoneNumberCompany = configuration.company.phoneNumber.takeIf(String::isNotEmpty),
        canAddOnlyOneItem = configuration.shoppingCart.canAddOnlyOneItem,
        detailsFields = configuration.order.detailsFields
    )

    private val orderLoader: h.a.b.b.b0<Order, Unit> = h.a.b.b.a(
        owner = this,
        loadingStateProviderCreator = AppKodein.kodein.direct.instance<GetRecentOrderInteractor>(),
        loadingShownPropertyProviderCreator = LoadingStateFactory(this),
        executorCreator = GetRecentOrderExecutor(this)
    )

    internal val cartTotalPrice: h.a.b.b.b0<Order, Unit> = createLoader(
        loadMarkerStateCreator = AppKodein.kodein.direct.instance<GetRecentOrderInteractor>(),
        executor = SilentGetRecentOrderExecutor(this)
    )

    internal val paymentTotalPrice: h.a.b.b.b0<Unit, DelayParams> = createLoader(
        loadMarkerStateCreator = AppKodein.kodein.direct.instance<DelayInteractor>(),
        executor = UpdateOrderAfterDelayExecutor(this)
    )

    private fun disposeLoader() {
        orderLoader.a()
    }

    private val cartActions: h.a.b.b.s<ShoppingCart, ShoppingCartIntent> = createActionHandler(
        callbacksCreator = AppKodein.kodein.direct.instance<ShoppingCartInteractor>(),
        executor = UpdateShoppingCartExecutor(this)
    )

    // Gives the helper classes of this presenter access to the current view state
    internal val currentViewState: OrdersView
        get() = viewState

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposeLoader()
    }

    override fun createViewStateProxy(viewState: OrdersView): OrdersView = ShoppingCartViewStateProxy(this, viewState)

    fun onPaymentClick() {
        router.clearFields()
    }

    fun onAddItemClick() {
        cartActions.a(AddItemIntent)
    }

    fun onSelectedOrderChanged() {
        if (viewState.selectedOrder != null) {
            router.showPaymentOrder(viewState.selectedOrder!!)
        }
    }

    fun onRetryClick() {
        view.showLoading()
    }

    fun sendOrder() {
        analyticsSender.trackCheckoutClick()
        analyticsSender.trackCheckout(viewState.items.first().product.id, viewState.items.size, viewState.totalPrice)
        if (view.isLoading())
            view.hideLoading()
        else
            router.showCartItems(viewState.items)
    }

    fun onOrderSelected() {
        router.showCartItems(viewState.items)
    }

    fun onStop() {
        disposeLoader()
    }

    fun onItemCountChanged(item: CartItem) {
        router.showDetails(item.product.id, item.product.options.takeIf { item.product.hasOptions } ?: emptyList())
    }

    fun onIncreaseItem(item: CartItem) {
        cartActions.a(IncreaseItemIntent(item.product))
    }

    fun onDecreaseItem(item: CartItem) {
        cartActions.a(DecreaseItemIntent(item.product, "shopping_cart"))
    }

    fun onRemoveItem(item: CartItem) {
        cartActions.a(RemoveItemIntent(item.product))
    }

    companion object
}
