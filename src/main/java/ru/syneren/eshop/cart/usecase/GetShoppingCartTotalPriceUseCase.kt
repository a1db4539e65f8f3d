/*
 * Waits for the cart held by UpdateShoppingCartUseCase and returns its total converted to Double.
 */
package ru.syneren.eshop.cart.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.summer.api.UseCase

class GetShoppingCartTotalPriceUseCase(
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase
) : UseCase<Double, Unit> {
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<Double> =
        scope.async {
                // Suspends until the shared cart deferred completes, so the total reflects the
                // cart once it has been loaded.
                val cart = updateShoppingCartUseCase.entity.await()
            cart.total.toDouble()
        }
}
