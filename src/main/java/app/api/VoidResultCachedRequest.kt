/*
 * Sends RequestBodyParams unchanged through BaseOrderRequest and discards the response as Unit. If
 * no cache is given, EmptyCache is used, so results are not kept between calls.
 */
package app.api

import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class VoidResultCachedRequest(
    override val dependencies: ApiDependencies, override val cache: Cache<Unit, RequestBodyParams>
    = EmptyCache()
) : BaseOrderRequest<Unit, RequestBodyParams>() {

    override fun toRequestParams(params: RequestBodyParams): RequestBodyParams {
        return params
    }

    override fun toEntity(result: Unit) {
    }
}
