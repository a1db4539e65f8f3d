/*
 * Builds the whole shop catalog grouped by city. It fetches the groups and turns each into a City,
 * then runs one shop search per city and keeps only visible shops. Each shop is tagged with its
 * city id and with isInFavorites from shopsDao.containsItems, and the list is stored via setItems.
 * Cities without shops are dropped. If any step throws, the cached shops are returned with an
 * empty city list.
 */
package ru.syneren.eshop.favorites

import app.api.CachingRequest
import app.api.QueryShopsSearchParams
import app.api.UserListRequest
import app.model.QueryShopsSearch
import app.model.ShopWithRelations as UserItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.favorites.storage.CatalogCache
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.ShopsWithCities
import ru.syneren.eshop.favorites.switchmaps.toEntity
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class GetShopWithCitiesUseCase(private val postStaticShopsQuerywithrelations: UserListRequest,
                               private val staticShopsGroups: CachingRequest,
                               private val shopsDao: CatalogCache)
    : UseCase<ShopsWithCities, Unit> {
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<ShopsWithCities> = scope.async {
        try {
            val response = staticShopsGroups.execute(scope).await()
            // A group with a null id throws here, which sends the whole call to the cached
            // fallback below.
            val cities = response.groups?.map { City(it.id!!, it.name) } ?: emptyList()
            // All per-city searches are created before any is awaited; flatMap then awaits them in
            // city order.
            cities
                    .map { (postStaticShopsQuerywithrelations.execute(QueryShopsSearchParams(QueryShopsSearch(group = it.id)), scope) to it.id) }
                    .flatMap { pair: Pair<Deferred<List<UserItem>>, String> ->
                        pair.first.await()
                                .map { it.toEntity() }
                                .filter { it.isVisible }
                                .map { ShopAggregate(shop = it, cityId = pair.second, isInFavorites = shopsDao.containsItems(it.id)) }
                    }
                    .also {
                        shopsDao.setItems(it)
                    }
                    .let { shops ->
                        // Keep only the cities that have at least one shop
                        val cityIds = shops.map { it.cityId }
                        // For example, cities A, B and C with shops only in A and C give cities
                        // [A, C].
                        ShopsWithCities(shopAggregates = shops, cities = cities.filter { cityIds.contains(it.id) })
                    }
        } catch (e: Exception) {
            // Fall back to the cached shops
            ShopsWithCities(shopAggregates = shopsDao.getItems(), cities = emptyList())
        }
    }
}
