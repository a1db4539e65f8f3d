/*
 * Runs the confirmation code screen: on resume it works out the seconds left from the last send
 * time and either resumes a countdown or requests a new code, which restarts the countdown at 300
 * seconds. Codes are requested and submitted against the phone for CLOUD_LOYALTY and PHONE auth
 * and against the card mask number otherwise. Each countdown sets timerValue, then issues a
 * one-second delay whose result goes to UpdateRemainingTimeExecutor.
 */
package ru.syneren.eshop.loyalty3

import com.soywiz.klock.DateTime
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.di2.DelayParams
import ru.syneren.eshop.di2.DelayUseCase
import ru.syneren.eshop.loyalty.NumberCodeParams
import ru.syneren.eshop.loyalty.NumberParams
import ru.syneren.eshop.loyalty.RequestCodeUseCase
import ru.syneren.eshop.loyalty.RequestConfirmCodeUseCase
import ru.syneren.eshop.loyalty.dao.SendTimeDao
import ru.syneren.eshop.presentation.BasePresenter2
import app.model.SLDcCardMask
import ru.syneren.eshop.presentation.loyalty.ConfirmCodeMessageView

/**
 * Presenter for the loyalty confirmation code screen
 */
class LoyaltyConfirmCodePresenter(
    private val cardMask: SLDcCardMask?,
    private val phone: String?
) : LoyaltyTaskPresenter<ConfirmCodeViewState, ConfirmCodeMessageView, LoyaltyTypeInfo, LoyaltyConfirmCodeView>() {

    private val configuration by AppKodein.instance<Configuration>()
    internal val sendTimeDao by AppKodein.instance<SendTimeDao>()

    /**
     * Every auth type maps to the same code length of 10.
     */
    override val initialState: LoyaltyTypeInfo = LoyaltyTypeInfo(
        configuration.loyalty.cardAuthType,
        when(configuration.loyalty.cardAuthType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> 10
            LoyaltyAuthType.PHONE -> 10
            else -> 10
        }
    )

    private val codeSubmitter = AppKodein.direct.instance<RequestConfirmCodeUseCase>()
        .loadingShowedTask({ viewState::isLoadingShowed }, null, false, RequestConfirmCodeExecutor(this))
    private val sendCodeRequest =
        requestFromUseCase(AppKodein.direct.instance<RequestCodeUseCase>(), RequestCodeExecutor(this))
    internal val timerTicker =
        requestFromUseCase(AppKodein.direct.instance<DelayUseCase>(), UpdateRemainingTimeExecutor(this))

    override fun onResume() {
        super.onResume()

        val remainingSeconds = remainingSeconds()
        // With 180 seconds left the countdown resumes at 180; 0 means the window has passed, and
        // more than 300 (a send time ahead of now) also triggers a resend.
        if (remainingSeconds !in 1..RESEND_DELAY_SECONDS) {
            resendCode()
        } else {
            startCountdown(remainingSeconds)
        }
    }

    /**
     * Seconds left until a new code may be requested
     */
    private fun remainingSeconds(): Long {
        val sendTime = sendTimeDao.lastSentTime()
        // Elapsed milliseconds are taken from the 300000 ms window: a code sent 120000 ms ago
        // leaves 180000, which is 180 seconds; a negative remainder becomes 0.
        return DateTime.nowUnixLong().minus(sendTime)
            .let { RESEND_DELAY_MILLIS - it }
            .let {
                if (it >= 0) it / 1000
                else 0L
            }
    }

    internal fun startTimer() {
        timerTicker(DelayParams(1000))
    }

    fun resendCode() {
        // The !! assertions throw when the value this auth type needs was not passed to the
        // constructor.
        val requestParams = when (initialState.loyaltyType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> phone!!
            LoyaltyAuthType.PHONE -> phone!!
            else -> cardMask!!.number
        }

        sendCodeRequest(NumberParams(requestParams))
        // The countdown starts at once and does not wait for the request to finish.
        startCountdown(RESEND_DELAY_SECONDS)
    }

    fun submitCode(code: String) {
        val requestCodeParams = when (initialState.loyaltyType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> NumberCodeParams(phone!!, code)
            LoyaltyAuthType.PHONE -> NumberCodeParams(phone!!, code)
            else -> NumberCodeParams(cardMask!!.number, code)
        }
        codeSubmitter(requestCodeParams)
    }

    fun onCodeChanged(code: String) {
        // Only blank input is rejected; codeLength is not checked here.
        viewState.isCodeValid = code.isNotBlank()
    }

    private fun startCountdown(value: Long) {
        viewState.timerValue = value
        startTimer()
    }

    override fun createViewState(viewState: ConfirmCodeViewState): ConfirmCodeViewState {
        return CodeEntryState(this, viewState)
    }

    companion object {
        private const val RESEND_DELAY_SECONDS = 300L
        private const val RESEND_DELAY_MILLIS = RESEND_DELAY_SECONDS * 1000
    }
}
