package ru.syneren.eshop.loyalty3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.LoyaltyAuthType

internal class UnbindDcCardExecutor(
        private val presenter: LoyaltyInfoPresenter
) : Executor<Unit, Unit> {

    override suspend fun invoke(data: Deferred<Unit>, result: Unit) {
        try {
            data.await()
            presenter.view.hideLoading()
            presenter.customerInfoAnalytics.onCardUnbound()
            when (presenter.loyaltyTypeInfo.loyaltyType) {
                LoyaltyAuthType.CLOUD_LOYALTY -> presenter.requestCodeView.showCodeRequest()
                LoyaltyAuthType.PHONE -> presenter.requestCodeView.showCodeRequest()
                else -> presenter.requestCodeView.showCardNumber()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            presenter.customerInfoAnalytics.onUnbindError()
            throw t
        }
    }
}
