/*
 * Rebuilds the favourites list against the current shopping cart. Both deferreds are awaited and
 * each favourite becomes a CartItem.
 */
package ru.syneren.eshop.domain.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.catalog.model.CatalogFavorites
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.ShoppingCart

/** When the shopping cart changes, the favourites get the new quantities in the cart */
internal class ShoppingCartDependency :
    suspend (Deferred<ShoppingCart?>, ShoppingCartCommand?, Deferred<CatalogFavorites?>) -> CatalogFavorites {
    override suspend fun invoke(
        cart: Deferred<ShoppingCart?>,
        command: ShoppingCartCommand?,
        favorites: Deferred<CatalogFavorites?>
    ): CatalogFavorites {
        val shoppingCart = cart.await()
        val items = favorites.await()?.items ?: emptyList()
        // Each favourite's second CartItem value comes from getItemPrice for its id, or 0f when
        // the cart is null or has no such item. A null favourites result gives an empty list.
        return CatalogFavorites(items.map { CartItem(it.catalogItem, shoppingCart?.getItemPrice(it.catalogItem.id) ?: 0f) })
    }
}
