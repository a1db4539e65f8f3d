/*
 * Requests a confirmation code and marks the send time first. Failures other than cancellation
 * clear that mark, reset the code timer on the view and are rethrown.
 */
package ru.syneren.eshop.loyalty3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.loyalty.NumberParams
import ru.syneren.summer.api.ApiException

internal class RequestCodeExecutor(
        private val presenter: LoyaltyConfirmCodePresenter
) : Executor<Unit, NumberParams> {

    override suspend fun invoke(data: Deferred<Unit>, result: NumberParams) {
        try {
            presenter.sendTimeDao.markSent()
            data.await()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            presenter.sendTimeDao.clear()
            // API errors show a not-found message only for phone auth with a 404, while any
            // non-API error shows a load error.
            if (t is ApiException) {
                if (presenter.initialState.loyaltyType == LoyaltyAuthType.PHONE && t.httpCode == 404) {
                    presenter.view.showCardNotFound()
                    presenter.router.onLoadingShown()
                }
            } else {
                presenter.view.showLoadError()
            }
            presenter.view.showCodeTimerDone()
            throw t
        }
    }
}
