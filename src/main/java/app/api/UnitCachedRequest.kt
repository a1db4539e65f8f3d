/*
 * Request that returns no data: params pass through unchanged, toEntity has an empty body, and
 * results are not kept unless a cache is passed in.
 */
package app.api

import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class UnitCachedRequest(override val dependencies: ApiDependencies, override val cache: Cache<Unit, BodyParams6> = EmptyCache())
    :
    ApiRequestBase<Unit, BodyParams6>() {

    override fun toRequestParams(params: BodyParams6): BodyParams6 = params

    override fun toEntity(result: Unit) {
    }

}
