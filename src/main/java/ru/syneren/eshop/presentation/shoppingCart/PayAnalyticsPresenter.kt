package ru.syneren.eshop.presentation.shoppingCart

import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.cart.usecase.ClearShoppingCartCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.presentation.BasePresenter

/**
 * The bank's payment page of a sent order (PayFragment, a WebView on [url]). The page ends on the return URL of
 * the payment registration when the order is paid, and on its fail URL otherwise (see PayWebViewClient): a paid
 * order empties the cart and the screen goes back to the cart; an unpaid one goes back to the order form.
 */
class PayAnalyticsPresenter(
    private val url: String
) : BasePresenter<OrderDetailsEvents, NavigationCallbacks, UrlInitialState, LoadingCallbacks>() {

    /**
     * It is resolved with instanceOrNull, so when no analytics are bound the payment is simply not
     * logged.
     */
    private val analytics: PaymentCardView? by lazy { AppKodein.kodein.direct.instanceOrNull<PaymentCardView>() }

    /**
     * This is a getter, so each read makes a new state with the same url.
     */
    override val initialState: UrlInitialState
        get() = UrlInitialState(url)

    fun onPaymentSucceeded() {
        analytics?.logPaymentSuccessful()
        // The cart is cleared before the screen leaves, so it is not left holding the paid items.
        AppKodein.kodein.direct.instance<UpdateShoppingCartUseCase>().update(ClearShoppingCartCommand)
        view.onRetry()
        router.showLoading()
    }

    fun onPaymentFailed() {
        view.onClose()
        router.hideLoading()
    }
}

