/*
 * Returns the most recently created order among those GetOrdersUseCase yields, or null when it
 * yields none.
 */
package ru.syneren.eshop.cart.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

internal class GetRecentOrderUseCase(private val getOrdersUseCase: GetOrdersUseCase) :
    UseCase<OrderWithRelations?, Unit> {
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<OrderWithRelations?> {
        return scope.async {
            // An order without createdAt counts as 0L, so it loses to any dated order, and among
            // equal times maxByOrNull keeps the first one.
            getOrdersUseCase.execute(scope).await().maxByOrNull {
                it.createdAt ?: 0L
            }
        }
    }
}
