/*
 * Runs the shop statements through the driver. Writes bind their arguments, execute, and then
 * notify the query list of database.settingsFeature. Reads build Query objects kept in this
 * class's queries list; each maps rows into ShopImpl through CatalogItemMapper and is cast to
 * Query<Shop>.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import ru.syneren.eshop.data.PickupPointQueries
import ru.syneren.eshop.data.Shop
import ru.syneren.eshop.data.ShopImpl

/** Shop.sq: the shops (pickup points) of the last shops answer, by city (table `shops`). */
internal class ShopsQueriesImpl(
  private val database: ShopDatabaseImpl,
  internal val driver: SqlDriver
) : TransacterImpl(driver), PickupPointQueries {
  /**
   * The listeners of the Query objects built by selectAll and selectById are kept here.
   */
  val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Every row of shops, with no filter and no order.
   */
  override fun selectAll(): Query<Shop> = Query(-1952963441, queries, driver, "Shop.sq", "all",
      "SELECT * FROM shops", CatalogItemMapper(::ShopImpl)) as Query<Shop>

  /** The shops of the city [city_id] (Shop.sq:byCityId; the shops cache reads a city's shops with it). */
  override fun selectById(city_id: String): Query<Shop> = ShopByCityQuery(this, city_id, CatalogItemMapper(::ShopImpl))
      as Query<Shop>

  override fun insertPickupPoint(
    id: String,
    cityId: String,
    name: String,
    address: String?,
    workTime: String?,
    phones: String,
    pickupTime: String,
    lat: Double?,
    lon: Double?,
    isWarehouse: Long,
    isVisible: Long
  ) {
    // Upsert keyed by the shop's id: the subselect keeps an existing row's _id, so REPLACE
    // overwrites that row. For a new id the subselect yields NULL. ?1 appears twice in the SQL but
    // is bound once. Example: inserting id "s1" twice leaves a single row, which holds the second
    // call's values.
    driver.execute(-1952739286, """INSERT OR REPLACE INTO shops(
    |    _id, id, city_id, name, address, work_times, phones, pick_up_times, lat, lon, is_warehouse, is_visible
    |)
    |VALUES ((SELECT _id FROM shops WHERE id = ?1), ?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11)""".trimMargin(), 11) {
      bindString(1, id)
      bindString(2, cityId)
      bindString(3, name)
      // address, workTime, lat and lon are nullable and are bound as SQL NULL when absent.
      bindString(4, address)
      bindString(5, workTime)
      bindString(6, phones)
      bindString(7, pickupTime)
      bindDouble(8, lat)
      bindDouble(9, lon)
      // isWarehouse and isVisible are stored as the integers passed in.
      bindLong(10, isWarehouse)
      bindLong(11, isVisible)
    }
    notifyQueries(-1952739286, {database.settingsFeature.queries})
  }

  override fun deleteAll() {
    // Empties the whole table.
    driver.execute(-1952814477, """DELETE FROM shops""", 0)
    notifyQueries(-1952814477, {database.settingsFeature.queries})
  }

  override fun deleteById(id: String) {
    // Removes the row whose id matches; an unknown id changes nothing.
    driver.execute(-1952842130, """DELETE FROM shops WHERE id = ?1""", 1) {
      bindString(1, id)
    }
    notifyQueries(-1952842130, {database.settingsFeature.queries})
  }
}
