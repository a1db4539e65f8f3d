/*
 * Adapts ParsedEntityRequest to produce a SignIn from RequestBodyParams2, using identity mappings
 * for params and result and an optional cache that is EmptyCache by default.
 */
package app.api

import app.model.SignIn
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class CachedSignInRequest(dependencies: ApiDependencies,
                      cache: Cache<SignIn, in RequestBodyParams2> = EmptyCache()
): ParsedEntityRequest<SignIn, RequestBodyParams2>() {
    override val dependencies: ApiDependencies = dependencies
    /**
     * Casts the in-projected constructor cache to the invariant cache type the base class
     * declares.
     */
    override val cache: Cache<SignIn, RequestBodyParams2> = cache as Cache<SignIn,RequestBodyParams2>
    override fun toRequestParams(params: RequestBodyParams2): RequestBodyParams2 = params

    override fun toEntity(result: SignIn): SignIn = result
}
