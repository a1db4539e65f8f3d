/*
 * Stores shop records in a SQL-style database behind the CatalogCache interface, mapping each
 * ShopAggregate to a flat row and back. Writes go through saveShop, which encodes work times,
 * phones and pickup times as JSON strings and booleans as 0/1. Reads go through the Shop.toShop
 * extension, which decodes those columns and fills isInFavorites from a countById query on
 * searchFeature. The bulk writers run inside a settingsFeature transaction, so their delete and
 * insert steps are committed together.
 */
package ru.syneren.eshop.promo

import app.model.Point
import app.model.WeekWorkTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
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

    /**
     * Takes the rows returned by selectById for the city id and converts each one with toShop, so
     * every row also costs one countById query.
     */
    override fun getItemsFor(cityId: String): List<ShopAggregate> {
        return database.settingsFeature.selectById(cityId)
            .executeAsList()
            .map { it.toShop() }
    }

    override fun getItems(): List<ShopAggregate> = loadItems()

    /** Replaces all the stored shops (as ReplaceItemsBlock did). */
    override fun setItems(shops: List<ShopAggregate>) {
        database.settingsFeature
            .transaction {
                // Clearing and refilling happen in one transaction, so a failure during saveShop
                // does not leave the table empty.
                database.settingsFeature.deleteAll()
                shops.forEach(::saveShop)
            }
    }

    override fun putItems(cityId: String, shops: List<ShopAggregate>) {
        database.settingsFeature
            .transaction {
                // Deletes only the rows that selectById returns for this city before inserting,
                // which leaves other cities' rows in place.
                database.settingsFeature.selectById(cityId).executeAsList().forEach { database.settingsFeature.deleteById(it.id) }
                shops.forEach {
                    saveShop(it)
                }
            }
    }

    /**
     * A null phones list is stored as an empty JSON array, so toShop can always decode that
     * column. Null work times stay a null column and decode back to null.
     */
    private fun saveShop(shop: ShopAggregate) {
        database.settingsFeature.insertPickupPoint(
            id = shop.shop.id,
            cityId = shop.cityId,
            name = shop.shop.name,
            address = shop.shop.address,
            workTime = shop.shop.workTimes?.let { json.encodeToString(WeekWorkTime.serializer(), it) },
            phones = json.encodeToString(ListSerializer(String.serializer()), shop.shop.phones ?: listOf<String>()),
            pickupTime = json.encodeToString(ListSerializer(TimeSpanRange.serializer()), shop.shop.pickupTime),
            lat = shop.shop.location?.lat?.toDouble(),
            lon = shop.shop.location?.lon?.toDouble(),
            // boolean flags are stored as 0/1 columns
            isWarehouse = if (shop.shop.isWarehouse) 1L else 0L,
            isVisible = if (shop.shop.isVisible) 1L else 0L
        )

        if (shop.isInFavorites) {
            // shop_favorites: ProductQueries.deleteById is the favourite's INSERT (db/ShopFavoritesQueriesImpl.kt)
            database.searchFeature
                .deleteById(shop.shop.id)
        }

    }

    /**
     * Column order in ShopWithRelations matters because the arguments are positional. isWarehouse
     * and isVisible are true only for the stored value 1.
     */
    private fun Shop.toShop(): ShopAggregate {
        return ShopAggregate(
            ShopWithRelations(
                id,
                address,
                null,
                getAddressLocation(),
                name,
                json.decodeFromString(ListSerializer(String.serializer()), phones),
                workTimes?.let { json.decodeFromString(WeekWorkTime.serializer(), it) },
                json.decodeFromString(ListSerializer(TimeSpanRange.serializer()), pickUpTimes),
                isWarehouse == 1L,
                isVisible == 1L
            ),
            cityId = cityId,
            isInFavorites = database.searchFeature
                .countById(id)
                .executeAsOne()
                .toLong() != 0L
        )
    }

    private fun Shop.getAddressLocation(): Point? {
        // Both coordinates must be present. For example, lat 55.75 with a null lon gives no Point.
        // Doubles are narrowed back to Float to match Point.
        return if (lat != null && lon != null) Point(lat!!.toFloat(), lon!!.toFloat()) else null
    }

    /**
     * True when countById finds at least one row for the id. toShop uses the same query to set
     * isInFavorites.
     */
    override fun containsItems(shopId: String): Boolean {
        return database.searchFeature
            .countById(shopId)
            .executeAsOne()
            .toLong() != 0L
    }

    private fun loadItems(): List<ShopAggregate> {
        return database.settingsFeature
            .selectAll()
            .executeAsList()
            .map { it.toShop() }
    }

}
