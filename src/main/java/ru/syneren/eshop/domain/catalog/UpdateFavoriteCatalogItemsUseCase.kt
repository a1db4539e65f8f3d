package ru.syneren.eshop.domain.catalog

import app.lib.api.client.requests.PostStaticCatalogRequest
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
    private val postStaticCatalogRequest: PostStaticCatalogRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase,
    private val favoritesDao: CatalogItemsSource,
    dependencies: WorkContextHolder
) : ObservableUseCase<CatalogAction, CatalogFavorites>(dependencies) {

    init {
        depend(updateShoppingCartUseCase, ShoppingCartDependency())
    }

    override fun createEntity(
        params: CatalogAction,
        previousDeferred: Deferred<CatalogFavorites>,
        scope: CoroutineScope
    ): Deferred<CatalogFavorites> {
        return scope.async {
            val prev = previousDeferred.await()

            when (params) {
                is AddCatalogItem -> {
                    val shoppingCart = updateShoppingCartUseCase.getShoppingCart().await()
                    val price = shoppingCart.getItemPrice(params.catalogItem.id)

                    val item = CartItem(
                        catalogItem = params.catalogItem,
                        rawPrice = price ?: 0f
                    )

                    favoritesDao.removeItem(params.catalogItem.id)
                    prev.replaceItem(item)
                }

                is RemoveCatalogItemAction -> {
                    favoritesDao.loadItems(params.catalogItem.id)

                    prev.removeById(params.catalogItem.id)
                }

                NoAction -> {
                    favoritesDao.refresh()
                    CatalogFavorites(emptyList())
                }
            }
        }
    }

    override fun createDeferred(scope: CoroutineScope): Deferred<CatalogFavorites> {
        return scope.async(block = UpdateFavoritesCoroutine(this, scope))
    }
}
