/*
 * Adapts a single-order request. toRequestParams pairs the order id from IdParams with the token
 * store's refreshToken value, and toEntity converts the returned order model into the checkout
 * OrderWithRelations.
 */
package ru.syneren.eshop.cart.usecase

import app.api.OrderUserParams
import app.api.ShopRequestBase
import app.model.OrderWithRelations as SLOrder
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.checkout.toEntity
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.summer.api.ApiDependencies

class AuthRequestAction(
    private val authDao: StringTokenStore,
    override val dependencies: ApiDependencies
) : ShopRequestBase<OrderWithRelations, IdParams>() {

    /**
     * Reads the token store at each call, so each request uses whatever value is stored at that
     * moment.
     */
    override fun toRequestParams(params: IdParams): OrderUserParams = OrderUserParams(
        orderId = params.id,
        userId = authDao.refreshToken // the stored x-uid
    )

    override fun toEntity(result: SLOrder): OrderWithRelations =
        result.toEntity()
}
