/*
 * Builds the list of cities where one product has remains, using three requests in order. First
 * the catalog item is looked up by product id. Then the shops named in its remains are fetched,
 * kept only if visible, paired with those remains and grouped by shop group. Last, the shop groups
 * are fetched and turned into cities. Any failure, including a missing item, fails the returned
 * Deferred.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CachedShopsRequest
import app.api.CatalogRequestParams
import app.api.CatalogShopGroupsRequest
import app.api.CacheableEntityRequest as PostStaticCatalogRequest
import app.api.ShopsRequestParams
import app.model.SearchRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.di.ClientBuilder.Companion.build
import ru.syneren.eshop.di.buildProperty
import ru.syneren.eshop.catalog.model.RemainsInCity
import ru.syneren.eshop.catalog.model.toEntity as toCatalogItemWithRemains
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.toEntity
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class GetRemainsInCityUseCase(
    private val postStaticShopsRequest: CachedShopsRequest,
    private val postStaticCatalogRequest: PostStaticCatalogRequest,
    private val staticShopsGroups: CatalogShopGroupsRequest
) : UseCase<List<RemainsInCity>, ProductParams>{

    override fun execute(params: ProductParams, scope: CoroutineScope): Deferred<List<RemainsInCity>> {
        return scope.async {
            val catalogItem = postStaticCatalogRequest.execute(CatalogRequestParams(SearchRequest(
                buildProperty(ProductIdFilter(params).buildFilter)
            )), scope).await().run {
                // Only the first result is used; null or empty results throw
                // ItemNotExistsException.
                results?.firstOrNull()?.toCatalogItemWithRemains() ?: throw ItemNotExistsException()
            }
            // Remains without a shop id stay out of the query, and remains whose shop is hidden or
            // not returned are dropped. With shops 1, 2 and 3, where 1 is hidden and 3 is absent,
            // only the pair for shop 2 is grouped.
            val pairs = postStaticShopsRequest.execute(
                ShopsRequestParams(
                    build(ShopIdsQuery(catalogItem.remains.mapNotNull { it.shopId }))
                ), scope
            )
                .await()
                .results
                .orEmpty()
                .map { it.toEntity() }
                .filter { it.isVisible }
                .associateBy { it.id }
                .let { associatedShops ->
                    catalogItem.remains.mapNotNull { itemRemains ->
                        val shopId = itemRemains.shopId.let { associatedShops[it] }
                        shopId?.let { shop -> shop to itemRemains }
                    }
                }
                .groupBy { it.first.group }

            // Every group must carry an id, since a null id throws and fails the whole call.
            val associatedCities = staticShopsGroups.execute(scope)
                .await()
                .groups
                .orEmpty()
                .map { City(it.id!!, it.name) }
                .associateBy { it.id }

            // A null group, or a group with no matching city, drops that group's remains.
            return@async pairs.mapNotNull { (groupId, remains) ->
                val city = associatedCities[groupId ?: return@mapNotNull null] ?: return@mapNotNull null
                RemainsInCity(city, remains, catalogItem)
            }
        }
    }

}
