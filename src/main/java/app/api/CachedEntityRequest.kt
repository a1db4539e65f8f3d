/*
 * Adapts ParsedStringRequest to return an InfoItemWithRelations for InfosystemItemParams, passing
 * both the params and the result through unchanged and reading from a cache that defaults to
 * EmptyCache.
 */
package app.api

import app.model.InfoItemWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class CachedEntityRequest(dependencies: ApiDependencies,
                          cache: Cache<InfoItemWithRelations, in InfosystemItemParams> = EmptyCache()
): ParsedStringRequest<InfoItemWithRelations, InfosystemItemParams>() {
    override val dependencies: ApiDependencies = dependencies
    /**
     * The constructor takes a cache whose params type is in-projected, so a cache over any
     * supertype of InfosystemItemParams fits; it is cast here to the exact type the base class
     * declares.
     */
    override val cache: Cache<InfoItemWithRelations, InfosystemItemParams> = cache as Cache<InfoItemWithRelations,InfosystemItemParams>
    override fun toRequestParams(params: InfosystemItemParams): InfosystemItemParams = params

    override fun toEntity(result: InfoItemWithRelations): InfoItemWithRelations = result
}
