package app.api

import app.model.CatalogResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class CacheableEntityRequest(
  override val dependencies: ApiDependencies,
  private val cache: Cache<CatalogResponse, DcCard>
): AbstractInfosystemsRequest() {
  override fun getCache(): Cache<CatalogResponse, DcCard> = cache

  override fun transformResult(result: CatalogResponse) = result

  override fun transformParams(params: DcCard) = params
}
