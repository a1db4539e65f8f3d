package ru.syneren.eshop.promo

import app.network.client.generated.model.Point
import app.model.WeekWorkTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.list
import kotlinx.serialization.serializer
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.Shop
import ru.syneren.eshop.favorites.storage.CatalogCache
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

class ShopRepositoryImpl(
    private val database: AppModules,
    private val json: Json
) : CatalogCache {

    override fun getItemsFor(cityId: String): List<ShopAggregate> {
        return database.pickupPointQueries.selectById(cityId)
            .b()
            .map { it.toShop() }
    }

    override fun setItems(shops: List<ShopAggregate>) {
        database.pickupPointQueries
            .a {
                shops.forEach(::saveShop)
            }
    }

    override fun putItems(cityId: String, shops: List<ShopAggregate>) {
        database.pickupPointQueries
            .a {
                shops.forEach {
                    saveShop(it)
                }
            }
    }

    private fun saveShop(shop: ShopAggregate) {
        database.pickupPointQueries.insertPickupPoint(
            id = shop.shop.id,
            cityId = shop.cityId,
            name = shop.shop.name,
            address = shop.shop.address,
            workingHours = shop.shop.workTimes?.let { json.a(WeekWorkTime.serializer(), it) },
            phones = json.a(String.serializer().list, shop.shop.phones ?: listOf<String>()),
            pickupTimes = json.a(TimeSpanRange.serializer().list, shop.shop.pickupTime),
            latitude = shop.shop.location?.lat?.toDouble(),
            longitude = shop.shop.location?.lon?.toDouble(),
            // boolean flags are stored as 0/1 columns
            isWarehouse = if (shop.shop.isWarehouse) 1L else 0L,
            isVisible = if (shop.shop.isVisible) 1L else 0L
        )

        if (shop.isInFavorites) {
            database.shopQueries
                .c(shop.shop.id)
        }

    }

    private fun Shop.toShop(): ShopAggregate {
        return ShopAggregate(
            ShopWithRelations(
                id,
                address,
                null,
                getAddressLocation(),
                name,
                json.a(String.serializer().list, phones),
                workTimes?.let { json.a(WeekWorkTime.serializer(), it) },
                json.a(TimeSpanRange.serializer().list, pickUpTimes),
                isWarehouse == 1L,
                isVisible == 1L
            ),
            cityId = cityId,
            isInFavorites = database.shopQueries
                .f(id)
                .c()
                .toLong() != 0L
        )
    }

    private fun Shop.getAddressLocation(): Point? {
        return if (lat != null && lon != null) Point(lat!!.toFloat(), lon!!.toFloat()) else null
    }

    override fun containsItems(shopId: String): Boolean {
        return database.shopQueries
            .f(shopId)
            .c()
            .toLong() != 0L
    }

    override fun getItems(): List<ShopAggregate> {
        return database.pickupPointQueries
            .selectAll()
            .b()
            .map { it.toShop() }
    }

}
