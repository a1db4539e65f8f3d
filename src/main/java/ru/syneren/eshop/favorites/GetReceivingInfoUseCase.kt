/*
 * Builds the delivery and pickup choices for checkout. It loads the shop groups as cities, queries
 * each city's shops and decodes the receiving-time schedule from a JSON document. Visible shops
 * become pickup points and a city's warehouse becomes its delivery point. Each shop is paired with
 * its city id, a favorites flag from the catalog cache and dates computed from its work times.
 * Each city list keeps only the cities that yielded at least one shop, in group order.
 */
package ru.syneren.eshop.favorites

import app.api.CachedStringRequest
import app.api.CachingRequest
import app.api.DocumentNameParams
import app.api.QueryShopsSearchParams
import app.api.UserListRequest
import app.model.QueryShopsSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import ru.syneren.eshop.favorites.storage.CatalogCache
import ru.syneren.eshop.checkout.ReceivingInfo
import ru.syneren.eshop.checkout.ReceivingOptions
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.receivingtime.OrderReceivingTimes
import ru.syneren.eshop.receivingtime.Receiving
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopWithReceivingDates
import ru.syneren.eshop.favorites.switchmaps.toEntity
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class GetReceivingInfoUseCase(
    private val postStaticShopsQuerywithrelations: UserListRequest,
    private val staticShopsGroups: CachingRequest,
    private val getStaticDocumentsItemsbynameByDocumentnameBodyasstring: CachedStringRequest,
    private val shopsDao: CatalogCache,
    private val json: Json
): UseCase<ReceivingInfo, Unit> {


    override fun execute(params: Unit, scope: CoroutineScope): Deferred<ReceivingInfo> {
        return scope.async {
            val cities = staticShopsGroups.execute(scope).await().groups?.map {
                City(it.id!!, it.name)
            } ?: listOf()

            // Every city request is issued before the first await, so they may overlap; each
            // result is paired with its city id, which later becomes the shop's cityId.
            val citiesShops = cities.map { city ->
                postStaticShopsQuerywithrelations.execute(
                    params = QueryShopsSearchParams(
                        QueryShopsSearch(
                            group = city.id
                        )
                    ),
                    scope = scope
                ) to city.id
            }.map { it.first.await().map { shop -> shop.toEntity() } to it.second }

            val receivingDates = getStaticDocumentsItemsbynameByDocumentnameBodyasstring.execute(DocumentNameParams("orderReceivingTimes"), scope).await()

            // The raw string from the document named orderReceivingTimes is decoded here, and bad
            // JSON fails the returned Deferred; its pickup and courierDelivery parts feed the two
            // lists.
            val orderReceivingTimes = json.decodeFromString<OrderReceivingTimes>(OrderReceivingTimes.serializer(), receivingDates)

            // Pickup is offered by every visible shop of a city, delivery only by its warehouse
            val shopsForPickup = citiesShops.flatMap { it ->
                it.first.filter {
                    it.isVisible
                }.map { shop ->
                    buildShop(shop, it.second, orderReceivingTimes.pickup)
                }
            }

            // Example: if of cities A, B and C only A and C have a visible shop, the pickup cities
            // are A and C in that order, and B is dropped.
            val pickupCityIds = shopsForPickup.map { it.cityId }.toSet()
            val availableCitiesForPickup = cities.filter { city ->
                pickupCityIds.contains(city.id)
            }

            // find keeps only the first warehouse, so a city gives at most one delivery shop, and
            // mapNotNull drops cities with none.
            val shopsForDelivery = citiesShops.mapNotNull { it ->
                it.first.find {
                    it.isWarehouse
                }?.let { shop ->
                    buildShop(shop, it.second, orderReceivingTimes.courierDelivery)
                }
            }

            val deliveryCityIds = shopsForDelivery.map { it.cityId }.toSet()
            val availableCitiesForDelivery = cities.filter { city ->
                deliveryCityIds.contains(city.id)
            }


            ReceivingInfo(
                delivery = ReceivingOptions(
                    cityList = availableCitiesForDelivery,
                    shops = shopsForDelivery
                ),
                pickup = ReceivingOptions(
                    cityList = availableCitiesForPickup,
                    shops = shopsForPickup
                )
            )
        }
    }

    /**
     * Runs once per listed shop, so the cache lookup repeats for each; the dates are empty when
     * work times or that receiving schedule are null.
     */
    private fun buildShop(shop: ShopWithRelations, cityId: String, receiving: Receiving?): ShopWithReceivingDates {
        val isInFavorites = shopsDao.containsItems(shop.id)

        return ShopWithReceivingDates(
            shop = shop,
            cityId = cityId,
            isInFavorites = isInFavorites,
            receivingDates = shop.workTimes?.let { receiving?.computeReceivingDates(it) } ?: listOf()
        )

    }

}
