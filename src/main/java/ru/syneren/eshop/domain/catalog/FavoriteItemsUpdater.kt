/*
 * Rebuilds the favorites list after a cart change by waiting for both the previous favorites and
 * the cart state.
 */
package ru.syneren.eshop.domain.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.catalog.model.CatalogFavorites
import ru.syneren.eshop.checkout.ShoppingCart

/**
 * Favorites are awaited before the cart. Each item keeps every field except quantity, which is
 * taken from getItemPrice for its id, or 0.0f when that returns null.
 */
suspend fun updateFavoriteItems(
    dependDeferred: Deferred<ShoppingCart>,
    params: ShoppingCartCommand?,
    previousDeferred: Deferred<CatalogFavorites>
) = previousDeferred.await().let { favoriteState ->
    dependDeferred.await().let { checkoutState ->
        CatalogFavorites(
            items = favoriteState.items.map { favoriteItem ->
                favoriteItem.copy(
                    quantity = checkoutState.getItemPrice(favoriteItem.catalogItem.id) ?: 0.0f
                )
            }
        )
    }
}
