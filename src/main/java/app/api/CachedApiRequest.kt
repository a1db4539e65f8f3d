package app.api

import app.model.SLUserWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class CachedApiRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<SLUserWithRelations, UserIdParams2> = EmptyCache()
) : BaseCatalogRequest() {
    override fun getParams(params: UserIdParams2): UserIdParams2 {
        return params
    }

    override fun getResult(result: SLUserWithRelations): SLUserWithRelations {
        return result
    }
}
