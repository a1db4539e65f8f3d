/*
 * Applies the same pattern to AbstractInfosystemsRequest, with CatalogResponse results keyed by
 * CatalogRequestParams and a caller-supplied cache; the response itself is the entity, and params
 * go out as given.
 */
package app.api

import app.model.CatalogResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class CacheableEntityRequest(
  override val dependencies: ApiDependencies,
  cache: Cache<CatalogResponse, CatalogRequestParams>
): AbstractInfosystemsRequest<CatalogResponse, CatalogRequestParams>() {
  override val cache: Cache<CatalogResponse, CatalogRequestParams> = cache

  override fun toEntity(result: CatalogResponse) = result

  override fun toRequestParams(params: CatalogRequestParams) = params
}
