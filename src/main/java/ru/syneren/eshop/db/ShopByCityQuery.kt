/*
 * Query for shops rows with a given city_id, registered in shopsQueries' queries list so that
 * notifications sent there mark it changed.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor

internal class ShopByCityQuery<out T : Any>(
  private val shopsQueries: ShopsQueriesImpl,
  private val city_id: String,
  mapper: (SqlCursor) -> T
) : Query<T>(shopsQueries.queries, mapper) {
  /**
   * Each execute re-runs the SELECT with city_id bound.
   */
  override fun execute(): SqlCursor =
      shopsQueries.driver.executeQuery(-1955102672, """SELECT * FROM shops WHERE city_id = ?1""".trimMargin(),
      1) {
        bindString(1, city_id)
      }

  override fun toString(): String = "Shop.sq:byCityId"
}
