/*
 * Turns a row from SELECT * on shops into whatever the supplied 12-argument mapper builds, reading
 * columns 0–11 in the shops table's order.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.db.SqlCursor

internal class CatalogItemMapper(
  private val mapper: (
    _id: Long,
    id: String,
    city_id: String,
    name: String,
    address: String?,
    work_times: String?,
    phones: String,
    pick_up_times: String,
    lat: Double?,
    lon: Double?,
    is_warehouse: Long,
    is_visible: Long
  ) -> Any
) : (SqlCursor) -> Any {
  /**
   * !! guards the NOT NULL columns, while address, work_times, lat and lon may arrive as null.
   */
  override fun invoke(cursor: SqlCursor): Any =
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5),
        cursor.getString(6)!!,
        cursor.getString(7)!!,
        cursor.getDouble(8),
        cursor.getDouble(9),
        cursor.getLong(10)!!,
        cursor.getLong(11)!!
      )
}
