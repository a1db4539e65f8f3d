/*
 * Drives phone entry: each edit is stored in presenter state and marks the phone valid at exactly
 * 18 characters, and checkPhone sends a confirmation request through a task that toggles the
 * loading flag. On success the router opens card number entry with the phone; on any failure other
 * than cancellation the view routes back.
 */
package ru.syneren.eshop.loyalty3

import java.util.concurrent.CancellationException
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.loyalty.PhoneConfirmationUseCase
import ru.syneren.eshop.loyalty.PhoneNumberParams
import ru.syneren.eshop.presentation.BasePresenter2

/**
 * Presenter for the "enter phone" screen
 */
class EnterPhoneNumberPresenter : LoyaltyTaskPresenter<CodeNumberStatus, CardMaskRouter, CardNumberFormatter, CardNumberView>() {

    override val initialState = CardNumberFormatter()

    /**
     * The phone passed to the router is read when the request completes, not when it was sent.
     */
    private val registerUserCommunicationExecutor = AppKodein.direct.instance<PhoneConfirmationUseCase>()
        .loadingShowedTask({ viewState::isLoadingShowed }, null, false) { deferred, _ ->
            // Cancellation is passed on untouched, any other failure is reported before rethrowing
            try {
                deferred.await()
                router.showCardNumber(phone)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                view.routeBack()
                throw e
            }
        }

    private var phone: String by stateProperty("")

    fun checkPhone() {
        // A tap while a request is still loading is ignored, so only one request runs at a time.
        if (!viewState.isLoadingShowed) {
            registerUserCommunicationExecutor(PhoneNumberParams(phone))
        }
    }

    fun onPhoneChanged(phone: String) {
        this.phone = phone
        // Validity is the exact length only, so 17 or 19 characters both give false.
        viewState.isPhoneValid = phone.length == 18
    }

    override fun createViewState(viewState: CodeNumberStatus): CodeNumberStatus {
        return LoadingAndPhoneState(this, viewState)
    }

    companion object
}
