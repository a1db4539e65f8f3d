/*
 * Backs the recently viewed list in the recommendations table: setUpdatedAt adds or refreshes an
 * item's time, clear trims the table to the newest nine, and deleteById drops one item. The read
 * queries return the joined items, the count and the newest time. Each write notifies the live
 * queries listed by database.profileFeature, so open reads re-run.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import ru.syneren.eshop.data.CartItemRecord
import ru.syneren.eshop.data.CatalogItem
import ru.syneren.eshop.data.ProductStore

/** Recommendation.sq: the recently viewed / recommended catalog items (table `recommendations`). */
internal class RecommendationQueriesImpl(
  private val database: ShopDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ProductStore {
  /**
   * Holds the live queries this class creates, so their listeners can be told to re-run.
   */
  val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Newest first. SELECT * puts the recommendations columns before those of catalog_items, and the
   * cursor reads them by position into CatalogItem, so the column order must match its
   * constructor; !! throws on a NULL in a non-null column.
   */
  override fun getAllItems(): Query<CartItemRecord> = Query(-1022447105, queries, driver, "Recommendation.sq",
      "all", """SELECT * FROM recommendations
    |    JOIN catalog_items ON catalog_items.id = recommendations.catalog_item_id
    |    ORDER BY recommendations.created_at DESC""".trimMargin()) { cursor ->
    CatalogItem(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getDouble(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getDouble(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16),
      cursor.getString(17)!!,
      cursor.getString(18)!!,
      cursor.getLong(19)!!,
      cursor.getLong(20)
    )
  }

  /** Adds the item to the recommendations (or moves it up) with the time it was seen. */
  override fun setUpdatedAt(id: String, updatedAt: Long) {
    // Looking up the item's existing _id makes REPLACE rewrite its row with the new time, so each
    // item appears once; an unseen item gets a NULL _id and a new row. ?1 is used twice but bound
    // once.
    driver.execute(-1022301876, """INSERT OR REPLACE INTO recommendations(_id, catalog_item_id, created_at)
        |VALUES ((SELECT _id FROM recommendations WHERE catalog_item_id = ?1), ?1, ?2)""".trimMargin(), 2) {
      bindString(1, id)
      bindLong(2, updatedAt)
    }
    notifyQueries(-1022301876, {database.profileFeature.queries})
  }

  /**
   * coalesce gives 0 on an empty table instead of NULL, so the non-null read below does not throw.
   */
  override fun getLatestTimestamp(): Query<Long> = Query(-1022380013, queries, driver, "Recommendation.sq",
      "latestTimestamp", "SELECT coalesce(max(created_at), 0) FROM recommendations") { cursor ->
    cursor.getLong(0)!!
  }

  override fun count(): Query<Long> = Query(-1022512963, queries, driver, "Recommendation.sq",
      "count", "SELECT count(*) FROM recommendations") { cursor ->
    cursor.getLong(0)!!
  }

  /** Makes room for one more: only the nine most recently seen stay (the recommendations are the ten latest). */
  override fun clear() {
    // Example: with 10 rows the one with the oldest created_at goes; with 9 or fewer nothing is
    // deleted. Rows that tie on created_at may be kept or dropped in either order.
    driver.execute(-1022512962, """DELETE FROM recommendations WHERE _id NOT IN
        |(SELECT _id FROM recommendations ORDER BY created_at DESC LIMIT 9)""".trimMargin(), 0)
    notifyQueries(-1022512962, {database.profileFeature.queries})
  }

  override fun deleteById(id: String) {
    // Removes the item only from recommendations; its catalog_items row stays.
    driver.execute(-1022436687, """DELETE FROM recommendations WHERE catalog_item_id = ?1""", 1) {
      bindString(1, id)
    }
    notifyQueries(-1022436687, {database.profileFeature.queries})
  }
}
