/*
 * Writes catalog_items rows as upserts keyed on the text id, then notifies the listener lists of
 * three features, including the favorites join.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.data.ShopInserter

internal class CatalogItemsQueriesImpl(
  private val database: ShopDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ShopInserter {
  override fun insert(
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
  ) {
    // OR REPLACE deletes any row that clashes on the UNIQUE id and inserts the new one. The
    // subselect returns that row's old _id, so a replaced item keeps its key; for a new id it
    // yields NULL and AUTOINCREMENT assigns one. ?1 serves both the subselect and the id column,
    // so 17 bindings fill 18 columns.
    driver.execute(1344547236, """INSERT OR REPLACE INTO catalog_items(
    |    _id,
    |    id,
    |    name,
    |    body,
    |    description,
    |    price,
    |    image_url,
    |    badge_text,
    |    badge_color,
    |    unit,
    |    attributes,
    |    detail_image_urls,
    |    remains,
    |    competitors_info,
    |    measure,
    |    selectable_properties,
    |    is_hidden,
    |    updated_at
    |)
    |VALUES ((SELECT (_id) FROM catalog_items WHERE id = ?1), ?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15, ?16, ?17)""".trimMargin(), 17) {
          bindString(1, id)
          bindString(2, name)
          // body (3), competitors_info (13) and updated_at (17) may be bound as null; the other
          // parameters fill NOT NULL columns.
          bindString(3, body)
          bindString(4, description)
          bindDouble(5, price)
          bindString(6, image_url)
          bindString(7, badge_text)
          bindString(8, badge_color)
          bindDouble(9, unit)
          bindString(10, attributes)
          bindString(11, detail_image_urls)
          bindString(12, remains)
          bindString(13, competitors_info)
          bindString(14, measure)
          bindString(15, selectable_properties)
          bindLong(16, is_hidden)
          bindLong(17, updated_at)
        }
    notifyQueries(1344547236, {database.profileFeature.queries +
        database.ordersFeature.queries + database.notificationsFeature.queries})
  }
}
