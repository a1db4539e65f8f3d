/*
 * Loads the user's orders asynchronously: reads the refresh token from the token store and passes
 * it as the user id to GetDynamicOrderuserByUserid. It then awaits the stored orders, converts
 * each one with toEntity and sorts the list with DescendingValueComparator. The params argument is
 * Unit, so the call needs no input.
 */
package ru.syneren.eshop.cart.usecase

import app.api.GetDynamicOrderuserByUserid
import app.api.UserIdParams
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.checkout.toEntity
import ru.syneren.summer.api.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class GetOrdersUseCase(
    private val getDynamicOrderuserByUserid: GetDynamicOrderuserByUserid,
    private val authDao: StringTokenStore
) : UseCase<List<OrderWithRelations>, Unit> {

    override fun execute(
        params: Unit,
        scope: CoroutineScope
    ): Deferred<List<OrderWithRelations>> = scope.async {
        val refreshToken = authDao.refreshToken

        val dbOrders =
            getDynamicOrderuserByUserid.execute(UserIdParams(refreshToken), scope).await()

        val result = dbOrders
            .map { it.toEntity() }
            .sortedWith(DescendingValueComparator())
        return@async result
    }
}
