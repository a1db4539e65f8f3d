/*
 * Sends BodyParams3 and returns the ErrorModel result as it is, since both conversion hooks return
 * their input unchanged. The cache defaults to EmptyCache when none is passed.
 */
package app.api

import app.model.ErrorModel
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

/**
 * Запрос с кэшем: параметры и результат передаются без изменений
 */
class CachedRequest(
    override val dependencies: ApiDependencies,
    override val cache: Cache<ErrorModel, BodyParams3> = EmptyCache()
) : BaseApiRequest2<ErrorModel, BodyParams3>() {

    override fun toRequestParams(params: BodyParams3): BodyParams3 = params

    override fun toEntity(result: ErrorModel): ErrorModel = result

}
