/*
 * Computes a cashback amount. execute awaits the cart entity from the wrapped
 * UpdateShoppingCartUseCase and returns the cart's likePercentage for the requested percent.
 */
package ru.syneren.eshop.cart.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.summer.api.UseCase

class UpdateShoppingCartAction(
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase
) : UseCase<Float, CashBackParams> {
    /**
     * Gives code in this module read access to the same wrapped use case instance.
     */
    internal val cartUseCase: UpdateShoppingCartUseCase get() = updateShoppingCartUseCase
    override fun execute(params: CashBackParams, scope: CoroutineScope): Deferred<Float> =
        scope.async {
            val shoppingCart = updateShoppingCartUseCase.entity.await()

            shoppingCart.likePercentage(params.cashBackPercent)
        }
}
