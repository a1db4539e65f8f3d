/*
 * Builds the suspend action for adding products to the cart: it awaits the deferred result and, if
 * safeCall yields no value, shows the view's error and rethrows the failure.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.presentation.safeCall
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.domain.board.AddProductsToShoppingCartParams

fun addProductToCartCoroutine(presenter: BoardListPresenter): suspend (Deferred<Int>, AddProductsToShoppingCartParams) -> Unit = { deferred, _ ->
    val result = safeCall { deferred.await() }

    if (result.value == null) {

        val error = result.error!!

        presenter.baseView.showError()

        throw error
    }
}
