/*
 * Request with a Unit entity and Unit params whose conversion hooks both return Unit. It uses an
 * EmptyCache unless a cache is passed in.
 */
package app.api

import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

internal class VoidCachedRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<Unit, Unit> = EmptyCache()
) : UnitRequestBase<Unit, Unit>() {

    protected override fun toEntity(result: Unit) {}

    protected override fun toRequestParams(params: Unit) {}

}
