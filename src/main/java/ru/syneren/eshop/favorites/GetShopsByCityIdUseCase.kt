/*
 * Loads the shops of one city, passing its id as the search group. It runs a single search,
 * converts the results, sets isInFavorites from the cache, and stores the list under the city id
 * with putItems. On any exception it returns that city's cached list instead.
 */
package ru.syneren.eshop.favorites

import app.api.QueryShopsSearchParams
import app.api.UserListRequest
import app.model.QueryShopsSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.favorites.storage.CatalogCache
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.toEntity
import ru.syneren.summer.api.UseCase

class GetShopsByCityIdUseCase(private val postStaticShopsQuerywithrelations: UserListRequest,
                              private val shopsDao: CatalogCache)
    : UseCase<List<ShopAggregate>, GetShopsByCityIdParams> {
    override fun execute(params: GetShopsByCityIdParams, scope: CoroutineScope):
            Deferred<List<ShopAggregate>> =
            scope.async {
                try {
                    postStaticShopsQuerywithrelations.execute(QueryShopsSearchParams(QueryShopsSearch(group = params.cityId)), scope)
                            .await()
                            .map { it.toEntity() }
                            .map { ShopAggregate(shop = it, cityId = params.cityId, isInFavorites = shopsDao.containsItems(it.id)) }
                            .also {
                                // Stored per city so getItemsFor below can serve it when a later
                                // request fails.
                                shopsDao.putItems(params.cityId, it)
                            }
                } catch (e: Exception) {
                    // Fall back to the cached shops of the city
                    shopsDao.getItemsFor(params.cityId)
                            .apply {
                                // An empty cache counts as a failure: the thrown exception fails
                                // the returned Deferred instead of yielding an empty list.
                                if(isEmpty()) {
                                    throw IllegalArgumentException("shops list is empty")
                                }
                            }
                }
            }
}
