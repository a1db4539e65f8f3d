package app.api

import app.model.PayBinding
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * Запрос списка с кэшем: параметров нет, результат передается без изменений
 */
class CachedListRequest(
    private val dependencies: ApiDependencies,
    private val cache: Cache<List<PayBinding>, Unit> = EmptyCache()
) : UnitSuspendApiRequest() {

    override fun getCache(): Cache<List<PayBinding>, Unit> = cache

    override fun getDependencies(): ApiDependencies = dependencies

    override fun prepareParams(params: Unit) { }

    override fun prepareResult(result: List<PayBinding>): List<PayBinding> = result

}
