/*
 * Fetches one page of cloud loyalty history and returns only its history list.
 */
package ru.syneren.eshop.loyalty

import app.api.CachedApiRequest2
import app.api.PagingParams as CloudLoyaltyHistoryParams
import app.model.CloudLoyaltyHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.summer.api.UseCase

class GetCloudLoyaltyCardHistoryUseCase(
    private val getLoyaltyCloudloyaltyCardHistory: CachedApiRequest2
) : UseCase<List<CloudLoyaltyHistory>, PagingParams> {
    override fun execute(params: PagingParams, scope: CoroutineScope): Deferred<List<CloudLoyaltyHistory>> = scope.async {
        // The local PagingParams is copied field by field into the request's own paging type,
        // which is imported under an alias.
        getLoyaltyCloudloyaltyCardHistory.execute(
            CloudLoyaltyHistoryParams(params.limit, params.offset), scope
        ).await().history
    }
}
