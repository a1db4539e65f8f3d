/*
 * Ties the card confirmation request to the given dependencies and to a cache that defaults to a
 * new EmptyCache. Params pass through unchanged, and the Unit result becomes a Unit entity.
 */
package app.api

import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * POST /dc/binding/confirmation/: binds the discount card with the SMS code.
 */
class DcBindingConfirmationRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<Unit, RequestParams> = EmptyCache()
) : DcBindingRequestBase<Unit, RequestParams>() {

    override fun toRequestParams(params: RequestParams): RequestParams = params

    override fun toEntity(result: Unit) {}
}
