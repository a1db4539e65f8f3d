/*
 * Request for a list of ShopWithRelations that takes QueryShopsSearchParams and is built on
 * ListApiRequest. Both mapping hooks are identity functions, so parameters and results pass
 * through unchanged, and the cache defaults to EmptyCache.
 */
package app.api

import app.model.ShopWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class UserListRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<List<ShopWithRelations>, QueryShopsSearchParams> = EmptyCache()
) : ListApiRequest<List<ShopWithRelations>, QueryShopsSearchParams>() {
    override fun toRequestParams(params: QueryShopsSearchParams): QueryShopsSearchParams = params

    override fun toEntity(result: List<ShopWithRelations>): List<ShopWithRelations> = result
}
