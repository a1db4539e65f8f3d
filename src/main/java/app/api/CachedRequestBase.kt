/*
 * Ties the infosystem item search to the given dependencies and to a cache that defaults to a new
 * EmptyCache. The params, holding the infosystem id and the search body, pass through unchanged,
 * and so does the decoded response.
 */
package app.api

import app.model.SLInfoItemsResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * POST /static/infosystems/{infosystemId}/request/: a search among the items of an infosystem
 */
class CachedRequestBase(
    override val dependencies: ApiDependencies,
    override val cache: Cache<SLInfoItemsResponse, InfosystemBodyParams> = EmptyCache()
) : AbstractRequest<SLInfoItemsResponse, InfosystemBodyParams>() {
    override fun toRequestParams(params: InfosystemBodyParams): InfosystemBodyParams = params

    override fun toEntity(result: SLInfoItemsResponse): SLInfoItemsResponse = result
}
