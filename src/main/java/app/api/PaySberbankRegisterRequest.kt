/*
 * Concrete Sberbank payment registration request on SberbankRegisterRequestBase, taking
 * BodyParams5 and yielding SLPayRegisterSberbankResponse. Params and result pass through
 * unchanged, and the cache is an EmptyCache unless one is supplied.
 */
package app.api

import app.model.SLPayRegisterSberbankResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class PaySberbankRegisterRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<SLPayRegisterSberbankResponse, BodyParams5> = EmptyCache()
) : SberbankRegisterRequestBase() {
    override fun toRequestParams(params: BodyParams5): BodyParams5 = params

    override fun toEntity(result: SLPayRegisterSberbankResponse): SLPayRegisterSberbankResponse = result
}
