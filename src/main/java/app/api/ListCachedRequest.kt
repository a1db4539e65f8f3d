/*
 * Cached request that returns a list of result items for user-id params. Both conversion hooks
 * pass values through unchanged, so the cached result and the request params are the entity and
 * the params themselves.
 */
package app.api

import app.model.ResultItem
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

internal class ListCachedRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<List<ResultItem>, UserIdParams>
): SuspendApiRequest<List<ResultItem>, UserIdParams>() {

    protected override fun toEntity(result: List<ResultItem>): List<ResultItem> = result

    protected override fun toRequestParams(params: UserIdParams): UserIdParams = params

}
internal typealias GetDynamicOrderuserByUserid = ListCachedRequest
