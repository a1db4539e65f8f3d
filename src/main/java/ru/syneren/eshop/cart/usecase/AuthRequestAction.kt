package ru.syneren.eshop.cart.usecase

import app.api.OrderUserParams
import app.api.ShopRequestBase
import app.backend.shop.client.model.SLOrder
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.checkout.OrderMapper
import ru.syneren.eshop.entity.checkout.OrderWithRelations
import ru.syneren.summer.api.ApiDependencies

class AuthRequestAction(
    private val authDao: StringTokenStore,
    private val dependencies: ApiDependencies
) : ShopRequestBase<OrderWithRelations, IdParams>() {
    override fun getDependencies(): ApiDependencies = dependencies

    override fun toRequestParams(params: IdParams): OrderUserParams = OrderUserParams(
        orderId = params.id,
        userToken = authDao.getRefreshToken()!!
    )

    override fun toEntity(result: SLOrder): OrderWithRelations =
        OrderMapper.toOrderWithRelations(result)
}
