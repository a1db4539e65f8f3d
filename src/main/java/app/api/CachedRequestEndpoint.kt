/*
 * Supplies a cache and dependencies to the catalog items-with-remains request, adding no
 * conversion of its own.
 */
package app.api

import app.model.CatalogItemWithRemains
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

public class CachedRequestEndpoint(
  override val dependencies: ApiDependencies,
  override val cache: Cache<List<CatalogItemWithRemains>, ItemIdParams>
) : CatalogItemsWithRemainsRequest() {
  /**
   * Params and result both pass through unchanged.
   */
  override fun toRequestParams(params: ItemIdParams): ItemIdParams = params

  override fun toEntity(result: List<CatalogItemWithRemains>): List<CatalogItemWithRemains> = result
}
