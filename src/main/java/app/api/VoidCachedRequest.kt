package app.api

import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

internal class VoidCachedRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<Unit, Unit> = EmptyCache()
) : UnitRequestBase() {

    protected override fun validateResult(result: Unit) {}

    protected override fun validateParams(params: Unit) {}

}
