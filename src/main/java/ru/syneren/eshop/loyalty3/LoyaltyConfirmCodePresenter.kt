package ru.syneren.eshop.loyalty3

import com.soywiz.klock.DateTime
import org.kodein.di.direct
import org.kodein.di.erased.instance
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
import ru.syneren.sl.summer.model.SLDcCardMask

/**
 * Presenter for the loyalty confirmation code screen
 */
class LoyaltyConfirmCodePresenter(
    private val cardMask: SLDcCardMask?,
    private val phone: String?
) : BasePresenter2<ConfirmCodeViewState, EnterPhoneView, LoyaltyTypeInfo, LoyaltyConfirmCodeView>() {

    private val configuration by AppKodein.instance<Configuration>()
    private val sendTimeDao by AppKodein.instance<SendTimeDao>()
    private val analyticsSender by AppKodein.instance<LoyaltyConfirmCodeAnalytics>()

    override val state: LoyaltyTypeInfo = LoyaltyTypeInfo(
        configuration.loyalty.type,
        when(configuration.loyalty.type) {
            LoyaltyAuthType.CLOUD_LOYALTY -> 10
            LoyaltyAuthType.PHONE -> 10
            else -> 10
        }
    )

    private val codeSubmitter = AppKodein.direct.instance<RequestConfirmCodeUseCase>()
        .loadingShowedTask({ viewState::isLoadingShowed }, null, false, RequestConfirmCodeExecutor(this))
    private val sendCodeRequest =
        requestFromUseCase(AppKodein.direct.instance<RequestCodeUseCase>(), RequestCodeExecutor(this))
    private val timerTicker =
        requestFromUseCase(AppKodein.direct.instance<DelayUseCase>(), UpdateRemainingTimeExecutor(this))

    override fun onResume() {
        super.onResume()

        val remainingSeconds = remainingSeconds()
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
        return DateTime.nowUnixLong().minus(sendTime)
            .let { RESEND_DELAY_MILLIS - it }
            .let {
                if (it >= 0) it / 1000
                else 0L
            }
    }

    private fun startTimer() {
        timerTicker(DelayParams(1000))
    }

    fun resendCode() {
        val requestParams = when (state.loyaltyType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> phone!!
            LoyaltyAuthType.PHONE -> phone!!
            else -> cardMask!!.number
        }

        sendCodeRequest(NumberParams(requestParams))
        startCountdown(RESEND_DELAY_SECONDS)
    }

    fun submitCode(code: String) {
        val requestCodeParams = when (state.loyaltyType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> NumberCodeParams(phone!!, code)
            LoyaltyAuthType.PHONE -> NumberCodeParams(phone!!, code)
            else -> NumberCodeParams(cardMask!!.number, code)
        }
        codeSubmitter(requestCodeParams)
    }

    fun onCodeChanged(code: String) {
        viewState.isCodeValid = code.isNotBlank()
    }

    private fun startCountdown(value: Long) {
        viewState.timerValue = value
        startTimer()
    }

    override fun newViewState(viewState: ConfirmCodeViewState): ConfirmCodeViewState {
        return CodeEntryState(this, viewState)
    }

    companion object {
        private const val RESEND_DELAY_SECONDS = 300L
        private const val RESEND_DELAY_MILLIS = RESEND_DELAY_SECONDS * 1000
    }
}
