package app.api

import app.model.CatalogItemWithRemains
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

public class CachedRequestEndpoint(
  override val dependencies: ApiDependencies,
  override val cache: Cache<List<CatalogItemWithRemains>, CatalogItemsWithRemainsParams>
) : CatalogItemsWithRemainsRequest() {
  override fun mapParams(params: CatalogItemsWithRemainsParams): CatalogItemsWithRemainsParams = params

  override fun mapEntity(result: List<CatalogItemWithRemains>): List<CatalogItemWithRemains> = result
}
