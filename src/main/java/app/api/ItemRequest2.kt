/*
 * Order request whose UserBodyParams3 params are sent as they are and whose OrderWithRelations
 * result is returned unchanged as the entity. Dependencies and cache come from the constructor,
 * and the cache defaults to EmptyCache.
 */
package app.api

import app.model.OrderWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

internal class ItemRequest2(dependencies: ApiDependencies, cache: Cache<OrderWithRelations, UserBodyParams3> = EmptyCache()) :
        OrderRequestBase<OrderWithRelations, UserBodyParams3>() {

    override val dependencies = dependencies

    override val cache: Cache<OrderWithRelations, UserBodyParams3> = cache

    override fun toRequestParams(params: UserBodyParams3): UserBodyParams3 = params

    override fun toEntity(result: OrderWithRelations): OrderWithRelations = result

}
