package app.api

import app.model.OrderWithRelations
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

internal class ItemRequest2(private val dependencies: ApiDependencies, private val cache: Cache<OrderWithRelations, UserBodyParams3> = EmptyCache()) :
        OrderRequestBase<OrderWithRelations, UserBodyParams3>() {

    override fun getDependencies() = dependencies

    override fun getCache(): Cache<OrderWithRelations, UserBodyParams3> = cache

    override fun processParams(params: UserBodyParams3): UserBodyParams3 = params

    override fun processResult(result: OrderWithRelations): OrderWithRelations = result

}
