package ru.syneren.eshop.loyalty3

import app.api.CachingRequestHandler
import app.api.CardNumberParams
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.presentation.loyalty.DiscountNumberMessageView
import ru.syneren.eshop.presentation.loyalty.DiscountNumberRouter
import ru.syneren.eshop.presentation.loyalty.DiscountNumberStateView
import ru.syneren.eshop.presentation.loyalty.DiscountNumberViewState
import ru.syneren.summer.api.ApiException

/**
 * Presenter for the "enter discount card number" screen: the number (13 digits, typed or scanned) is looked up
 * (GET /dc/binding/{cardNumber}/) and the card's phone mask is shown on the next screen
 */
class DiscountNumberPresenter : BasePresenter2<DiscountNumberStateView, DiscountNumberMessageView,
        DiscountNumberViewState, DiscountNumberRouter>() {

    override val initialState = DiscountNumberViewState()

    /**
     * Holds a number scanned on the scanner screen until this screen picks it up.
     */
    private val scannedCardNumberHolder: ScannedCardNumberHolder by AppKodein.instance()

    /**
     * Digits of the number typed so far (the mask's spaces left out)
     */
    private var typedNumber: String by stateProperty("")

    private val cardMaskRequest = loader(
        AppKodein.direct.instance<CachingRequestHandler>(),
        { viewState::isLoadingShowed }
    ) { deferred, _ ->
        try {
            // The found card's phone mask goes to the next screen.
            router.showDiscount(deferred.await())
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched, so leaving the screen shows no error.
            throw e
        } catch (e: Throwable) {
            // A 404 (no card with this number) only hides the loading. Any other failure shows the
            // error.
            if (e is ApiException && e.httpCode == HttpURLConnection.HTTP_NOT_FOUND) {
                view.hideLoading()
            } else {
                view.showError()
            }
            // Rethrown so the loader also sees the request as failed.
            throw e
        }
    }

    /**
     * A number scanned on the scanner screen is put into the field (on resume: the field's own saved text is back by then)
     */
    override fun onResume() {
        super.onResume()
        // Cleared before it is shown, so a scanned number fills the field only once.
        scannedCardNumberHolder.value?.let { scanned ->
            scannedCardNumberHolder.value = null
            view.showMessage(scanned)
        }
    }

    fun setCardNumber(text: String) {
        // Only digits are kept: "1234 5678 90123" becomes "1234567890123", which has 13 digits.
        typedNumber = text.filter { it.isDigit() }
        viewState.isResendEnabled = isCardNumberValid()
    }

    fun openScanner() {
        router.showNoDiscount()
    }

    fun submitIfValid() {
        // Nothing is sent while a request is running, so repeated taps send the number once.
        if (isCardNumberValid() && !viewState.isLoadingShowed) {
            view.showCodeSent()
            cardMaskRequest.execute(CardNumberParams(typedNumber))
        }
    }

    override fun createViewState(viewState: DiscountNumberStateView): DiscountNumberStateView =
        DiscountNumberState(this, viewState)

    private fun isCardNumberValid() = typedNumber.length == CARD_NUMBER_LENGTH

    companion object {
        /**
         * The number must have exactly this many digits; shorter and longer both fail.
         */
        private const val CARD_NUMBER_LENGTH = 13
    }
}

/**
 * Состояние экрана ввода номера карты, которое хранит презентер
 */
internal class DiscountNumberState(
    presenter: DiscountNumberPresenter,
    delegate: DiscountNumberStateView
) : DiscountNumberStateView {
    override var isLoadingShowed: Boolean by presenter.bindProperty(delegate::isLoadingShowed, false)
    override var isResendEnabled: Boolean by presenter.bindProperty(delegate::isResendEnabled, false)
}
