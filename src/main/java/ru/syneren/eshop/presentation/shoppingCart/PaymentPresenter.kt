package ru.syneren.eshop.presentation.shoppingCart

import com.google.android.gms.wallet.PaymentsClient
import kotlin.reflect.KMutableProperty0
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.cart.usecase.GetPaymentMethodsUseCase
import ru.syneren.eshop.cart.usecase.GetShoppingCartTotalPriceUseCase
import ru.syneren.eshop.cart.usecase.Params
import ru.syneren.eshop.cart.usecase.PaymentMethodsParams
import ru.syneren.eshop.cart.usecase.SendOrderUseCase
import ru.syneren.eshop.checkout.OrderFields
import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.checkout.PlatformPayment
import ru.syneren.eshop.googlepay.AuthMethod
import ru.syneren.eshop.googlepay.CardNetwork
import ru.syneren.eshop.googlepay.CardPaymentMethod
import ru.syneren.eshop.googlepay.IsReadyToPayParams
import ru.syneren.eshop.googlepay.TokenizationType
import ru.syneren.eshop.presentation.BasePresenter
import ru.syneren.eshop.presentation.execute
import ru.syneren.eshop.googlepay.PaymentMethodType as GooglePayMethodType

/**
 * The choice of the payment method of an order (ShoppingCartPaymentMethodFragment): the methods the order
 * creation document allows for the way of receiving ([GetPaymentMethodsUseCase]: cash or card on receipt, online on
 * the bank's page, each card bound before, Google Pay when the wallet is ready), then the order is sent with the
 * chosen one. With Google Pay the wallet's payment sheet comes first and the order is sent with its token.
 */
class PaymentPresenter(
    private val paymentTypes: List<PaymentMethodType>,
    private val orderFields: OrderFields,
    private val paymentsClient: PaymentsClient
) : BasePresenter<PaymentFormView, PaymentActions, PaymentSharedState, PaymentRouter>() {

    /**
     * Taken from DI on first read; only the gateway merchant id is read from it.
     */
    private val configuration: Configuration by AppKodein.kodein.instance()

    /**
     * This is a getter, so each read builds a new state from paymentTypes.
     */
    override val initialState: PaymentSharedState
        get() = PaymentSharedState(paymentTypes)

    private val methodsLoader = loader(
        AppKodein.kodein.direct.instance<GetPaymentMethodsUseCase>(),
        { viewState::isLoadingShowed }
    ) { deferred, _ ->
        val methods = deferred.await()
        viewState.paymentMethods = methods
        // The first allowed method is preselected; when the list is empty the selection is null
        // and submitOrderForm does nothing.
        viewState.selectedPaymentMethod = methods.firstOrNull()
    }

    /**
     * With Google Pay the total price comes first, because the wallet's request needs it; the
     * order progress is shown meanwhile and cleared when the load ends.
     */
    private val totalPriceLoader = executor(
        AppKodein.kodein.direct.instance<GetShoppingCartTotalPriceUseCase>(),
        onStart = { viewState.isOrderLoadingShowed = true },
        onFinish = { viewState.isOrderLoadingShowed = false },
        action = PaymentTotalPriceExecutor(this)
    )

    /**
     * A new send cancels the one still running, so at most one order request is in flight from
     * this presenter.
     */
    private val orderSender = loader(
        AppKodein.kodein.direct.instance<SendOrderUseCase>(),
        OrderLoadingShowedProvider(this),
        action = SendOrderExecutor(this)
    )

    override fun createViewState(viewState: PaymentFormView): PaymentFormView = PaymentStateImpl(this, viewState)

    override fun onFirstViewAttach() {
        // Readiness is asked with no tokenization specification, because
        // createPaymentConfig(false) leaves it null; apiVersion 2 and apiVersionMinor 0 are the
        // Google Pay API version of the request.
        methodsLoader.execute(
            PaymentMethodsParams(
                paymentTypes,
                orderFields.receivingType,
                paymentsClient,
                IsReadyToPayParams(listOf(createPaymentConfig(false)), apiVersion = 2, apiVersionMinor = 0)
            )
        )
    }

    fun selectMethod(method: PaymentMethod) {
        viewState.selectedPaymentMethod = method
    }

    /** The order button: Google Pay asks the wallet first, any other method sends the order. */
    fun submitOrderForm() {
        // With no method selected, nothing is sent.
        when (val method = viewState.selectedPaymentMethod ?: return) {
            // Nothing is sent here: with Google Pay the order goes out in onTokenReceived, once
            // the wallet returns a token.
            PlatformPayment -> totalPriceLoader.execute()
            else -> orderSender.execute(Params(orderFields, method))
        }
    }

    /** The wallet's payment data: the order is sent with its token. */
    fun onTokenReceived(token: String) {
        // The order is sent as a Google Pay order together with the wallet's token.
        orderSender.execute(Params(orderFields, PlatformPayment, token))
    }

    /** The wallet's payment sheet was closed without paying (PaymentAuthListener), or the screen is paused. */
    override fun onPause() {
        // Only the order progress is cleared, so a closed payment sheet leaves the screen usable;
        // the isViewAttached check means nothing is written when no view is attached.
        if (isViewAttached) viewState.isOrderLoadingShowed = false
    }

    /** The wallet could not give the payment data. */
    fun showStatus(message: String) {
        // The wallet's message goes to the log, and the user sees only the generic payment error.
        logger.logError(GooglePayErrorMessage(message))
        view.showPaymentError()
    }

    /** The merchant of the Google Pay payments (the bank's gateway merchant). */
    fun getGatewayId(): String = configuration.shoppingCart.merchant

    /** The cards Google Pay may use; with [withTokenization], paid through the bank's gateway. */
    fun createPaymentConfig(withTokenization: Boolean): CardPaymentMethod = CardPaymentMethod(
        type = GooglePayMethodType.CARD,
        parameters = CardPaymentMethod.Params(
            allowedAuthMethods = listOf(AuthMethod.PAN_ONLY, AuthMethod.CRYPTOGRAM_3DS),
            allowedCardNetworks = listOf(CardNetwork.MASTERCARD, CardNetwork.VISA)
        ),
        tokenizationSpecification = if (withTokenization) CardPaymentMethod.TokenizationSpecification(
            type = TokenizationType.PAYMENT_GATEWAY,
            parameters = CardPaymentMethod.TokenizationSpecification.Params(
                gateway = GATEWAY,
                gatewayMerchantId = getGatewayId()
            )
        ) else null
    )

    private companion object {
        // The gateway name sent with the merchant id in the tokenized Google Pay request.
        const val GATEWAY = "sberbank"
    }
}

/** The payment screen's presenter under the name the decompiled helpers of that screen give it. */
typealias PaymentMethodPresenter = PaymentPresenter

/** The view state of the payment screen, as OrderLoadingShowedProvider reaches it. */
internal fun loadingStore(presenter: PaymentMethodPresenter): PaymentFormView = presenter.viewState

/** The screen's methods, as the presenter's executors (SendOrderExecutor, PaymentTotalPriceExecutor) reach them. */
internal fun loadingShown(presenter: PaymentMethodPresenter): PaymentActions = presenter.view

/** The screen's router, as SendOrderExecutor reaches it. */
internal fun state(presenter: PaymentMethodPresenter): PaymentRouter = presenter.router

/** A value of the view state kept by the presenter (see [BasePresenter.bindProperty]), as PaymentStateImpl binds it. */
internal fun <T> BasePresenter<*, *, *, *>.stateProperty(property: KMutableProperty0<T>, initialValue: T) =
    bindProperty(property, initialValue)

/** kotlinx.serialization 0.20's name of [Json.encodeToString], as PaymentTotalPriceExecutor calls it. */
internal fun <T> Json.stringify(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
