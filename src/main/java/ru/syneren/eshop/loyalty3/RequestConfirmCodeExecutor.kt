/*
 * Awaits confirmation of the entered code, and on success stops the code timer and routes to the
 * phone screen with the returned card. Failures other than cancellation show a not-found or code
 * error, clear the stored send time and are rethrown.
 */
package ru.syneren.eshop.loyalty3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.loyalty.NumberCodeParams
import ru.syneren.summer.api.ApiException

internal class RequestConfirmCodeExecutor(
        private val presenter: LoyaltyConfirmCodePresenter
) : Executor<LoyaltyCard, NumberCodeParams> {

    override suspend fun invoke(data: Deferred<LoyaltyCard>, result: NumberCodeParams) {
        try {
            val result = data.await()
            // Stops the countdown before routing away with the confirmed card.
            presenter.timerTicker.cancel()
            presenter.router.showPhone(result)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (t is ApiException) {
                // a 400 is reported as "not found" whatever the auth type
                if(presenter.initialState.loyaltyType == LoyaltyAuthType.CLOUD_LOYALTY && t.httpCode == 404 || t.httpCode == 400)
                    presenter.view.showCardNotFound()
                  else presenter.view.showCodeError()
            } else
                presenter.view.showCodeError()
            presenter.sendTimeDao.clear()
            throw t
        }
    }
}
