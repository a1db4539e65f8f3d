/*
 * Adapts StringRequest to return a String for DocumentNameParams unchanged; unlike the other
 * cached adapters here, the cache has no default and must be passed in.
 */
package app.api

import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

class CachedStringRequest(dependencies: ApiDependencies,
                           cache: Cache<String, in DocumentNameParams>
): StringRequest<String, DocumentNameParams>() {
    override val dependencies: ApiDependencies = dependencies
    override val cache: Cache<String, DocumentNameParams> = cache as Cache<String,DocumentNameParams>
    override fun toRequestParams(params: DocumentNameParams): DocumentNameParams = params

    override fun toEntity(result: String): String = result
}
