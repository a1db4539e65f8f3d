package ru.syneren.eshop.cart.usecase

import app.api.GetDynamicOrderuserByUserid
import app.api.UserIdParams
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.model.checkout.OrderWithRelations
import ru.syneren.eshop.model.checkout.toOrderWithRelations
import ru.syneren.summer.api.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class GetOrdersUseCase(
    private val getDynamicOrderuserByUserid: GetDynamicOrderuserByUserid,
    private val authDao: StringTokenStore
) : UseCase<List<OrderWithRelations>, Unit> {

    override fun execute(
        params: Unit,
        scope: CoroutineScope
    ): Deferred<List<OrderWithRelations>> = scope.async {
        val refreshToken = authDao.getRefreshToken()!!

        val dbOrders =
            getDynamicOrderuserByUserid.execute(UserIdParams(refreshToken), scope).await()

        val result = dbOrders
            .map { toOrderWithRelations(it) }
            .sortedWith(DescendingValueComparator())
        return@async result
    }
}
