/*
 * Awaits the card unbind call, then hides loading, reports the unbinding to analytics and routes
 * to code request for cloud or phone auth, or to card-number entry otherwise. Failures other than
 * cancellation report an unbind error to analytics and are rethrown.
 */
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
            presenter.analyticsSender.onCardUnbound()
            when (presenter.initialState.loyaltyType) {
                LoyaltyAuthType.CLOUD_LOYALTY -> presenter.router.showCodeRequest()
                LoyaltyAuthType.PHONE -> presenter.router.showCodeRequest()
                else -> presenter.router.showCardNumber()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            presenter.analyticsSender.onUnbindError()
            throw t
        }
    }
}
