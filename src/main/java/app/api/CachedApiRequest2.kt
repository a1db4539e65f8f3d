/*
 * Ties the loyalty card history request to the given dependencies and to a cache that defaults to
 * a new EmptyCache. Paging params pass through unchanged, and the decoded response is returned as
 * the entity.
 */
package app.api

import app.model.CloudLoyaltyHistoryResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * GET /loyalty/cloudloyalty/card/history/: a page of the cloud loyalty card's history.
 */
class CachedApiRequest2(
    override val dependencies: ApiDependencies,
    override val cache: Cache<CloudLoyaltyHistoryResponse, PagingParams> = EmptyCache()
) : PayRequestBase2<CloudLoyaltyHistoryResponse, PagingParams>() {

    override fun toRequestParams(params: PagingParams): PagingParams = params

    override fun toEntity(result: CloudLoyaltyHistoryResponse): CloudLoyaltyHistoryResponse = result
}
