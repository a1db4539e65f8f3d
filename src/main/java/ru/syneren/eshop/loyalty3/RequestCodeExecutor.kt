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
            presenter.configuration.startLoading()
            data.await()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            presenter.configuration.clear()
            if (t is ApiException) {
                if (presenter.loyaltyTypeInfo.loyaltyType == LoyaltyAuthType.PHONE && t.httpCode == 404) {
                    presenter.analyticsSender.onCodeNotFound()
                    presenter.codeSubmitter.resetPhone()
                }
            } else {
                presenter.analyticsSender.onCodeError()
            }
            presenter.analyticsSender.onCodeFinished()
            throw t
        }
    }
}
