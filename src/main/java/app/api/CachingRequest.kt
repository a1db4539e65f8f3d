/*
 * A parameterless request for the shops response, backed by the given cache, whose decoded
 * response is handed back unchanged as the entity.
 */
package app.api

import app.model.SLShopsResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class CachingRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<SLShopsResponse, Unit>
) : BaseApiRequest() {
    override fun toRequestParams(params: Unit) {
    }

    override fun toEntity(result: SLShopsResponse): SLShopsResponse {
        return result
    }
}
/**
 * The catalog shop groups request is this same class under a second name.
 */
typealias CatalogShopGroupsRequest = CachingRequest
