package app.api

import app.model.SLShopsResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class CachingRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<SLShopsResponse, Unit>
) : BaseCatalogRequest() {
    override fun onParams(params: Unit) {
    }

    override fun onResult(result: SLShopsResponse): SLShopsResponse {
        return result
    }
}
