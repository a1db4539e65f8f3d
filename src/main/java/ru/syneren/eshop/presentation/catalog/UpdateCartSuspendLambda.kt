/*
 * Awaits a deferred cart, hands it to the presenter, then has the presenter refresh its cart
 * state.
 */
package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.checkout.ShoppingCart

internal class UpdateCartSuspendLambda(private val presenter: CatalogItemDetailsPresenter) {

    suspend operator fun invoke(deferred: Deferred<ShoppingCart>, command: ShoppingCartCommand?) {
        // A failed await throws before either presenter call runs.
        val updatedCart = deferred.await()
        presenter.applyShoppingCart(updatedCart)
        presenter.refreshCartState()
    }
}
