/*
 * Stores favorite catalog items as catalog_item_id rows in catalog_favorites and reads them back
 * joined with their catalog_items rows. Reads go through the query built by queryAllWithItems,
 * which registers in the queries list. Every write then calls notifyQueries with
 * database.notificationsFeature.queries, and ShopDatabaseImpl sets notificationsFeature to this
 * same instance, so each insert or delete refreshes the join. Catalog item upserts in
 * CatalogItemsQueriesImpl notify the same list, so changed item data also reaches the favorites
 * view.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import ru.syneren.eshop.data.CartItem
import ru.syneren.eshop.data.CartItemQueries
import ru.syneren.eshop.data.FavoriteCatalogItem

internal class CatalogFavoritesQueriesImpl(
  private val database: ShopDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CartItemQueries {
  val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Maps each joined row into a FavoriteCatalogItem returned as a CartItem; _id is the favorite
   * row's key and _id_ is the catalog item's key.
   */
  override fun selectAll(): Query<CartItem> = queryAllWithItems { _id, catalog_item_id, _id_, id, name,
      body, description, price, image_url, badge_text, badge_color, unit, attributes, detail_image_urls,
      remains, competitors_info, measure, selectable_properties, is_hidden, updated_at ->
    FavoriteCatalogItem(
      _id,
      catalog_item_id,
      _id_,
      id,
      name,
      body,
      description,
      price,
      image_url,
      badge_text,
      badge_color,
      unit,
      attributes,
      detail_image_urls,
      remains,
      competitors_info,
      measure,
      selectable_properties,
      is_hidden,
      updated_at
    )
  }

  override fun deleteById(catalog_item_id: String) {
    // A catalog_item_id that is not stored deletes nothing, yet the listeners are still notified.
    driver.execute(514582353, """DELETE FROM catalog_favorites WHERE catalog_item_id = ?1""", 1) {
      bindString(1, catalog_item_id)
    }
    notifyQueries(514582353, {database.notificationsFeature.queries})
  }

  override fun insert(catalog_item_id: String) {
    // INSERT OR IGNORE relies on the UNIQUE catalog_item_id: adding an id twice keeps one row and
    // raises no error.
    driver.execute(-355542035, """INSERT OR IGNORE INTO catalog_favorites(catalog_item_id)
        |VALUES (?1)""".trimMargin(), 1) {
      bindString(1, catalog_item_id)
    }
    notifyQueries(-355542035, {database.notificationsFeature.queries})
  }

  override fun deleteAll() {
    driver.execute(-537591230, """DELETE FROM catalog_favorites""".trimMargin(), 0)
    notifyQueries(-537591230, {database.notificationsFeature.queries})
  }

  override fun deleteByCatalogItemId(catalogItemId: String) = deleteById(catalogItemId)

  /**
   * Column indexes follow SELECT * over the join: 0–1 are catalog_favorites' _id and
   * catalog_item_id, and 2–19 are the catalog_items columns in table order, so reordering either
   * table shifts every index. Only body, competitors_info and updated_at may be null, and the
   * inner join drops favorites that have no catalog row.
   */
  fun <T : Any> queryAllWithItems(mapper: (
    _id: Long,
    catalog_item_id: String,
    _id_: Long,
    id: String,
    name: String,
    body: String?,
    description: String,
    price: Double,
    image_url: String,
    badge_text: String,
    badge_color: String,
    unit: Double,
    attributes: String,
    detail_image_urls: String,
    remains: String,
    competitors_info: String?,
    measure: String,
    selectable_properties: String,
    is_hidden: Long,
    updated_at: Long?
  ) -> T): Query<T> = Query(480883479, queries, driver, "CatalogFavorite.sq",
      "allFavoritesWithCatalogItems", """SELECT * FROM catalog_favorites
    |    JOIN catalog_items ON catalog_items.id = catalog_favorites.catalog_item_id""".trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getDouble(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getDouble(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getString(15),
      cursor.getString(16)!!,
      cursor.getString(17)!!,
      cursor.getLong(18)!!,
      cursor.getLong(19)
    )
  }
}
