/*
 * Request for a user with relations where neither the params nor the result needs mapping: both
 * converters return their input, and results are not cached unless a cache is passed in.
 */
package app.api

import app.model.SLUserWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

class CachedEntityRequest2(override val dependencies: ApiDependencies, override val cache: Cache<SLUserWithRelations, UserBodyParams2> = EmptyCache())
    :
    ApiRequestBaseWithResponse<SLUserWithRelations, UserBodyParams2>() {

    override fun toRequestParams(params: UserBodyParams2): UserBodyParams2 = params

    override fun toEntity(result: SLUserWithRelations): SLUserWithRelations = result

}
