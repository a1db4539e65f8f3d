/*
 * Ties the shop search to the given dependencies and to a cache that defaults to a new EmptyCache.
 * The search params and the decoded ShopsSearchResponse both pass through unchanged.
 */
package app.api

import app.model.ShopsSearchResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * POST /static/shops/request/: shops found by a search request
 */
class CachedShopsRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<ShopsSearchResponse, ShopsRequestParams> = EmptyCache()
) : AbstractSummerRequest<ShopsSearchResponse, ShopsRequestParams>() {
    override fun toRequestParams(params: ShopsRequestParams): ShopsRequestParams = params

    override fun toEntity(result: ShopsSearchResponse): ShopsSearchResponse = result
}
