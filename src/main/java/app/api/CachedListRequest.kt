/*
 * Fetches a list of PayBinding through a request that takes no parameters and returns the list
 * unchanged as the entity. Caching goes through the given cache, which defaults to an EmptyCache.
 */
package app.api

import app.model.PayBinding
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * Запрос списка с кэшем: параметров нет, результат передается без изменений
 */
class CachedListRequest(
    dependencies: ApiDependencies,
    cache: Cache<List<PayBinding>, Unit> = EmptyCache()
) : UnitSuspendApiRequest<List<PayBinding>, Unit>() {

    override val cache: Cache<List<PayBinding>, Unit> = cache

    override val dependencies: ApiDependencies = dependencies

    override fun toRequestParams(params: Unit) { }

    override fun toEntity(result: List<PayBinding>): List<PayBinding> = result

}
