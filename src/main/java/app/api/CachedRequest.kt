package app.api

import app.model.ErrorModel
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * Запрос с кэшем: параметры и результат передаются без изменений
 */
class CachedRequest(
    private val dependencies: ApiDependencies,
    private val cache: Cache<ErrorModel, BodyParams3> = EmptyCache()
) : BaseApiRequest2() {

    override fun getCache(): Cache<ErrorModel, BodyParams3> = cache

    override fun getDependencies(): ApiDependencies = dependencies

    override fun prepareParams(params: BodyParams3): BodyParams3 = params

    override fun prepareResult(result: ErrorModel): ErrorModel = result

}
