package ru.syneren.eshop.loyalty3

import java.util.concurrent.CancellationException
import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.loyalty.PhoneConfirmationUseCase
import ru.syneren.eshop.loyalty.PhoneNumberParams
import ru.syneren.eshop.presentation.BasePresenter2

/**
 * Presenter for the "enter phone" screen
 */
class EnterPhoneNumberPresenter : BasePresenter2<CodeNumberStatus, CardMaskRouter, CardNumberFormatter, CardNumberView>() {

    override val state = CardNumberFormatter()

    private val registerUserCommunicationExecutor = AppKodein.direct.instance<PhoneConfirmationUseCase>()
        .loadingShowedTask({ viewState::isLoadingShowed }, null, false) { deferred, _ ->
            // Cancellation is passed on untouched, any other failure is reported before rethrowing
            try {
                deferred.await()
                router.showCardNumber(phone)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                viewActions.routeBack()
                throw e
            }
        }

    private var phone: String by phoneStorage(null, "")

    fun checkPhone() {
        if (!viewState.isLoadingShowed) {
            registerUserCommunicationExecutor(PhoneNumberParams(phone))
        }
    }

    fun onPhoneChanged(phone: String) {
        this.phone = phone
        viewState.isPhoneValid = phone.length == 18
    }

    override fun newViewState(viewState: CodeNumberStatus): CodeNumberStatus {
        return LoadingAndPhoneState(this, viewState)
    }

    companion object
}
