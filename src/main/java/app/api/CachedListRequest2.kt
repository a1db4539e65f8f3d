/*
 * Ties the catalog group query to the given dependencies and to a cache that defaults to a new
 * EmptyCache. The params go to the request unchanged, and the decoded group list is returned as
 * the entity, as is.
 */
package app.api

import app.model.GroupWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * POST /static/catalog/groupquery/: the catalog groups (categories)
 */
class CachedListRequest2(
    override val dependencies: ApiDependencies,
    override val cache: Cache<List<GroupWithRelations>, CatalogGroupQueryParams> = EmptyCache()
) : EntityRequestBase<List<GroupWithRelations>, CatalogGroupQueryParams>() {
    override fun toRequestParams(params: CatalogGroupQueryParams): CatalogGroupQueryParams = params

    override fun toEntity(result: List<GroupWithRelations>): List<GroupWithRelations> = result
}
