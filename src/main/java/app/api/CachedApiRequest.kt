/*
 * Catalog request for SLUserWithRelations keyed by UserIdParams2 that passes params and results
 * through unchanged. Without a cache argument it uses EmptyCache.
 */
package app.api

import app.model.SLUserWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class CachedApiRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<SLUserWithRelations, UserIdParams2> = EmptyCache()
) : BaseCatalogRequest<SLUserWithRelations, UserIdParams2>() {
    override fun toRequestParams(params: UserIdParams2): UserIdParams2 {
        return params
    }

    override fun toEntity(result: SLUserWithRelations): SLUserWithRelations {
        return result
    }
}
