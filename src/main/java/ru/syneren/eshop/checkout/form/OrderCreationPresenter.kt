/*
 * Drives the last step of checkout. It keeps the ended catalog items in the view state and lets
 * the user change their quantities. It then pushes the adjusted cart and either opens payment
 * method selection or sends the order directly. Order fields, payment types, the sending flag and
 * shop selection come in as function parameters, while use cases are pulled from kodein and bound
 * to relays. Both quantity edits end in recalculateTotal, so the total, the submit state and
 * loading stay in step with the item list.
 */
package ru.syneren.eshop.checkout.form

import org.kodein.di.direct
import org.kodein.di.generic.instance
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
import ru.syneren.eshop.checkout.toCatalogItemsWithQuantity as toCatalogItems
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

    /**
     * Only the one-item flag comes from configuration; isCallVisible keeps its default of false.
     */
    override val initialState = InitialState(
            configuration.catalog.canOnlyAddOneItem
    )

    /**
     * Relay for sending the order; the two lambdas set the sending flag to true and false, and
     * SendOrderAction receives this presenter.
     */
    private val orderRequestRelay = executor(
            kodein.direct.instance<SendOrderUseCase>(), { setSendingOrder(true) }, { setSendingOrder(false) }, action = SendOrderAction(this)
    )

    /**
     * Relay that checks the cart against a shop; it is used only by onDeliveryTimeSelected.
     */
    private val selectedDayRelay = executor(
            kodein.direct.instance<GetEndedCatalogItemsInCartAction>(),
            action = EndedItemsCheckAction(this)
    )

    private val submitRelay = bind(kodein.direct.instance<UpdateShoppingCartUseCase>())

    /**
     * The total is the sum of item totals, so items totalling 120 and 30 give 150. Submit stays
     * allowed while any item keeps a positive quantity, and an empty list also ends loading.
     */
    internal fun recalculateTotal() {
        viewState.totalPrice = viewState.items.fold(0f) { sum, item -> sum + item.total }
        viewState.setCanSubmit(viewState.items.any { it.userQuantity > 0f })

        if (viewState.items.isEmpty()) {
            viewState.isLoading = false
        }
    }

    /**
     * Returns whether the ended-items list was showing, and clears loading only in that case.
     */
    fun closeEndedItemsIfShown() = if (viewState.isEndedItemsShown) {
        viewState.isLoading = false
        true
    } else {
        false
    }

    fun submitOrder() {
        // The items are converted for the cart update before the list is cleared below, so these
        // steps must keep this order.
        submitRelay.accept(
                SetCartItemsCommand(viewState.items.toCatalogItems())
        )
        viewState.items = listOf()
        viewState.isLoading = false

        proceedToOrder()
    }

    internal fun proceedToOrder() {
        val fields = getOrderFields()

        val paymentType = getPaymentTypes()


        // The chooser opens when there are several types or the single type is ONLINE, so [CASH,
        // CARD] and [ONLINE] both open it. A list of [CARD] goes straight to sending with
        // CardPayment, and an empty list falls back to CASH.
        if (paymentType.isNotEmpty()
                && (paymentType.size != 1 || paymentType.first() == PaymentMethodType.ONLINE)) {
            // show payment type chooser
            router.openPaymentMethods(fields, paymentType)

        } else {
            // no need to select
            // we can send payments request
            val actualPaymentType = when (paymentType.firstOrNull() ?: PaymentMethodType.CASH) {
                PaymentMethodType.PLATFORM_PAY -> throw NotImplementedError()
                PaymentMethodType.CASH -> CashPayment
                PaymentMethodType.CARD -> CardPayment
                PaymentMethodType.ONLINE -> OnlinePayment(null)
            }

            orderRequestRelay.execute(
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
        // With a shop, the ended-items check runs for that shop's id; without one, the order
        // proceeds at once.
        if (shopWithRelations != null) {
            selectedDayRelay.execute(
                    ShopIdParams(shopWithRelations.id)
            )
        } else {
            proceedToOrder()
        }
    }

    fun openProductDetails(item: EndedCatalogItem) {
        router.openCatalogItem(item.catalogItem.id)
    }

    fun applyItemRemainder(item: EndedCatalogItem) {
        // flatMap over single-element lists lets an entry be dropped. The matching entry is
        // rebuilt from the passed item with one unit less: quantity 3 with unit 1 gives 2, while 1
        // with unit 1 gives 0 and the entry is removed.
        viewState.items = viewState.items.flatMap {
            val updatedItem = if (it.catalogItem.id == item.catalogItem.id) {
                val userQuantity = item.userQuantity - item.catalogItem.unit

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
                // Adds one unit to the passed item's quantity but caps it at the listed entry's
                // existQuantity, so 4 + 1 with existQuantity 4 stays 4.
                val userQuantity = (item.userQuantity + item.catalogItem.unit).coerceAtMost(it.existQuantity)

                item.copy(
                        userQuantity = userQuantity
                )
            } else {
                it
            }
        }
        recalculateTotal()
    }

    /**
     * Base error handling runs first, then the view is told the order failed.
     */
    override fun handleError(e: Throwable) = super.handleError(e).also { view.showOrderFailed() }

    /**
     * The given view state is wrapped in a proxy that also receives this presenter.
     */
    override fun createViewState(viewState: OrderCreationViewState): OrderCreationViewState = OrderCreationViewStateProxy(
            this,
            viewState
    )
}
