/*
 * The concrete Google Pay payment request. It takes dependencies and a cache that defaults to a
 * new EmptyCache, and passes the params and the payment response through unchanged.
 */
package app.api

import app.model.SLPaymentResponse
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class PaySberbankRegisterGoogleRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<SLPaymentResponse, BodyParams9> = EmptyCache()
) : PayRequestBase() {
    override fun toRequestParams(params: BodyParams9): BodyParams9 = params

    override fun toEntity(result: SLPaymentResponse): SLPaymentResponse = result
}
