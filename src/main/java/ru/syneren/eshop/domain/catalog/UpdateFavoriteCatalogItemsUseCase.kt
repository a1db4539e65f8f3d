/*
 * Keeps the favorite catalog items as an observable entity that actions update. Each action takes
 * the previous CatalogFavorites, writes the change to the item source and returns a new value.
 * Adding an item reads the shopping cart to fill the item's quantity, removing drops the item by
 * id, and clearing empties both the source and the entity. The initial value comes from
 * updateFavoritesCoroutine.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CacheableEntityRequest as PostStaticCatalogRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.catalog.model.CatalogFavorites
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.domain.catalog.groups.CatalogItemsSource
import ru.syneren.summer.api.observables.ObservableUseCase
import ru.syneren.summer.api.observables.WorkContextHolder

class UpdateFavoriteCatalogItemsUseCase(
    internal val postStaticCatalogRequest: PostStaticCatalogRequest,
    internal val updateShoppingCartUseCase: UpdateShoppingCartUseCase,
    internal val favoritesDao: CatalogItemsSource,
    dependencies: WorkContextHolder
) : ObservableUseCase<CatalogFavorites, CatalogAction>(dependencies) {

    init {
        depend(updateShoppingCartUseCase, ShoppingCartDependency())
    }

    override fun createEntity(
        params: CatalogAction,
        previousDeferred: Deferred<CatalogFavorites?>,
        scope: CoroutineScope
    ): Deferred<CatalogFavorites> {
        return scope.async {
            // A null previous value throws NullPointerException here and fails the action.
            val prev = previousDeferred.await()!!

            when (params) {
                is AddCatalogItem -> {
                    val shoppingCart = updateShoppingCartUseCase.entity.await()
                    // A null price from the cart is stored as quantity 0f.
                    val price = shoppingCart.getItemPrice(params.catalogItem.id)

                    val item = CartItem(
                        catalogItem = params.catalogItem,
                        quantity = price ?: 0f
                    )

                    // The source is written before the new value is built, so a failing write ends
                    // the action first.
                    favoritesDao.addItem(params.catalogItem.id)
                    prev.replaceItem(item)
                }

                is RemoveCatalogItemAction -> {
                    favoritesDao.removeItem(params.catalogItem.id)

                    prev.removeById(params.catalogItem.id)
                }

                ClearFavoritesAction -> {
                    favoritesDao.removeAll()
                    CatalogFavorites(emptyList())
                }
            }
        }
    }

    override fun createInitialEntity(scope: CoroutineScope): Deferred<CatalogFavorites> {
        return scope.async { updateFavoritesCoroutine(scope) }
    }
}
