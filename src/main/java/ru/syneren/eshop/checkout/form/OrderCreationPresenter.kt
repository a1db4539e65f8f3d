package ru.syneren.eshop.checkout.form

import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.usecase.GetEndedCatalogItemsInCartAction
import ru.syneren.eshop.cart.usecase.Params
import ru.syneren.eshop.cart.usecase.SendOrderUseCase
import ru.syneren.eshop.cart.usecase.SetCartItemsCommand
import ru.syneren.eshop.cart.usecase.ShopIdParams
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.checkout.CardPayment
import ru.syneren.eshop.checkout.CashPayment
import ru.syneren.eshop.checkout.EndedCatalogItem
import ru.syneren.eshop.checkout.OnlinePayment
import ru.syneren.eshop.checkout.OrderFields
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.checkout.toCatalogItems
import ru.syneren.eshop.kodein
import ru.syneren.eshop.presentation.BasePresenter

class OrderCreationPresenter(
    private val getPaymentTypes: () -> List<PaymentMethodType>,
    private val getOrderFields: () -> OrderFields,
    private val setSendingOrder: (Boolean) -> Unit,
    private val selectShop: () -> Unit
) : BasePresenter<OrderCreationViewState, OrderCreationView, InitialState, PaymentOrderActions>() {

    private val configuration by kodein.instance<Configuration>()
    private val analytics by kodein.instance<SendOrderAnalytics>()

    override val initialState = InitialState(
            configuration.catalog.canOrderOnlyOneItem
    )

    private val orderRequestRelay = relay(
            kodein.direct.instance<SendOrderUseCase>(), SendOrderExecutor()
    )

    private val selectedDayRelay = relay(
            kodein.direct.instance<GetEndedCatalogItemsInCartAction>(),
            EndedItemsCheckExecutor()
    )

    private val submitRelay = kodein.direct.instance<UpdateShoppingCartUseCase>().toRelay()

    private fun recalculateTotal() {
        viewState.totalPrice = viewState.items.fold(0f) { sum, item -> sum + item.total }
        viewState.setCanSubmit(viewState.items.any { it.userQuantity > 0f })

        if (viewState.items.isEmpty()) {
            viewState.isLoading = false
        }
    }

    fun consumeFlag() = if (viewState.isOnlyOneItemAllowed) {
        viewState.isLoading = false
        true
    } else {
        false
    }

    fun submitOrder() {
        submitRelay.acceptAction(
                SetCartItemsCommand(viewState.items.toCatalogItems())
        )
        viewState.items = listOf()
        viewState.isLoading = false

        proceedToOrder()
    }

    private fun proceedToOrder() {
        val fields = getOrderFields()

        val paymentType = getPaymentTypes()


        if (paymentType.isNotEmpty()
                && (paymentType.size != 1 || paymentType.first() == PaymentMethodType.ONLINE)) {
            // show payment type chooser
            act.openPaymentMethodChooser(fields, paymentType)

        } else {
            // no need to select
            // we can send payments request
            val actualPaymentType = when (paymentType.firstOrNull() ?: PaymentMethodType.CASH) {
                PaymentMethodType.PLATFORM_PAY -> throw NotImplementedError()
                PaymentMethodType.CASH -> CashPayment
                PaymentMethodType.CARD -> CardPayment
                PaymentMethodType.ONLINE -> OnlinePayment()
            }

            orderRequestRelay.accept(
                    Params(fields, actualPaymentType)
            )
        }
    }

    fun hideProgress() {
        viewState.isLoading = false
    }

    fun onSelectShop() {
        viewState.isLoading = false
        selectShop()
    }

    fun onDeliveryTimeSelected(
        shopWithRelations: ShopWithRelations?
    ) {
        if (shopWithRelations != null) {
            selectedDayRelay.accept(
                    ShopIdParams(shopWithRelations.id)
            )
        } else {
            proceedToOrder()
        }
    }

    fun openProductDetails(item: EndedCatalogItem) {
        act.openProductDetails(item.catalogItem.id)
    }

    fun applyItemRemainder(item: EndedCatalogItem) {
        viewState.items = viewState.items.flatMap {
            val updatedItem = if (it.catalogItem.id == item.catalogItem.id) {
                val userQuantity = item.userQuantity - item.catalogItem.step

                if (userQuantity > 0) {
                    item.copy(
                            userQuantity = userQuantity
                    )
                } else {
                    null
                }
            } else it

            listOf(updatedItem)
                    .filterNotNull()
        }
        recalculateTotal()
    }

    fun addItem(item: EndedCatalogItem) {

        viewState.items = viewState.items.map {
            if (it.catalogItem.id == item.catalogItem.id) {
                val decrement = item.userQuantity.coerceAtMost(it.existQuantity)

                item.copy(
                        userQuantity = decrement + item.catalogItem.step
                )
            } else {
                it
            }
        }
        recalculateTotal()
    }

    override fun onError(e: Throwable) = errorHandler.handleError(e)

    override fun createViewState(viewState: OrderCreationViewState) = OrderCreationStateImpl(
            this,
            viewState
    )
}
