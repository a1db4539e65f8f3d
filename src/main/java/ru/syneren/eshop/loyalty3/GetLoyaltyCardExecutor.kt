/*
 * Awaits a loyalty card aggregate and copies its card and history into the presenter's
 * loyaltyInfoState. Any failure other than cancellation is rethrown, but an HTTP 404 API error
 * first routes the user by the initial loyalty auth type.
 */
package ru.syneren.eshop.loyalty3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.loyalty2.LoyaltyCardAggregator
import ru.syneren.eshop.loyalty.LoyaltyTypeParams
import ru.syneren.summer.api.ApiException

internal class GetLoyaltyCardExecutor(
        private val presenter: LoyaltyInfoPresenter
) : Executor<LoyaltyCardAggregator, LoyaltyTypeParams> {

    override suspend fun invoke(data: Deferred<LoyaltyCardAggregator>, result: LoyaltyTypeParams) {
        try {
            val aggregator = data.await()
            presenter.loyaltyInfoState.loyaltyCard = aggregator.loyaltyCard
            presenter.loyaltyInfoState.loyaltyCardHistory = aggregator.loyaltyCardHistory
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // A 404 means no card is bound: cloud or phone auth goes to code request, card-number
            // auth goes to card entry, and other types stay put.
            if (t is ApiException && t.httpCode == 404) {
                when (presenter.initialState.loyaltyType) {
                    LoyaltyAuthType.CLOUD_LOYALTY, LoyaltyAuthType.PHONE -> presenter.router.showCodeRequest()
                    LoyaltyAuthType.CARD_NUMBER -> presenter.router.showCardNumber()
                    else -> {}
                }
            }
            throw t
        }
    }
}
