/*
 * Keeps favorite shop ids in shop_favorites. Queries register in one of two listener lists,
 * selectMapped in deleteListeners and countById in insertListeners. Each write notifies both
 * lists, so either kind of query refreshes after any change.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import ru.syneren.eshop.data.ProductQueries

internal class ShopFavoritesQueriesImpl(
  private val database: ShopDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ProductQueries {
  val deleteListeners: MutableList<Query<*>> = copyOnWriteList()

  val insertListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Adds shop_id to shop_favorites; INSERT OR IGNORE on the UNIQUE column keeps a repeated id to
   * one row.
   */
  override fun deleteById(shop_id: String) {
    driver.execute(-11986360, """INSERT OR IGNORE INTO shop_favorites(shop_id)
        |VALUES (?1)""".trimMargin(), 1) {
          bindString(1, shop_id)
        }
    notifyQueries(-11986360, {deleteListeners + insertListeners})
  }

  /**
   * Rows come in SELECT * order: _id, then shop_id.
   */
  override fun <T : Any> selectMapped(mapper: (_id: Long, shop_id: String) -> T): Query<T> =
      Query(-17308558, deleteListeners, driver, "ShopFavorite.sq", "all",
      "SELECT * FROM shop_favorites") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!
    )
  }

  /**
   * Removes the shop_favorites row for shop_id; an id that is not stored changes nothing but still
   * triggers notification.
   */
  override fun markDeleted(shop_id: String) {
    driver.execute(-536706750, """DELETE FROM shop_favorites WHERE shop_id = ?1""".trimMargin(),
        1) {
      bindString(1, shop_id)
    }
    notifyQueries(-536706750, {deleteListeners + insertListeners})
  }

  /**
   * EXISTS yields 1 or 0, so the result is never null and never above 1.
   */
  override fun countById(shop_id: String): Query<Long> = ShopFavoriteCountQuery(shop_id) { cursor ->
    cursor.getLong(0)!!
  }

  private inner class ShopFavoriteCountQuery<out T : Any>(
    val shop_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(insertListeners, mapper) {
    override fun execute(): SqlCursor =
        driver.executeQuery(-369003711, """ SELECT
    |EXISTS (SELECT * FROM shop_favorites WHERE shop_id = ?1) as is_favorite""".trimMargin(), 1) {
          bindString(1, shop_id)
        }

    override fun toString(): String = "Shop.sq:countById"
  }
}
