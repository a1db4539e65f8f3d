/*
 * Turns a loyalty_card row into whatever the supplied 19-argument mapper builds, reading columns
 * 0–18 in the table's declaration order.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.db.SqlCursor

internal class InformerCardMapper(
  private val mapper: (
    _id: Long,
    loyalty_type: String,
    phone_number: String,
    card_number: Long?,
    card_number_string: String?,
    bonuses: Double?,
    pending_bonuses: Double?,
    discount: Double?,
    full_name: String?,
    surname: String?,
    name: String?,
    patronymic_name: String?,
    birthdate: String?,
    email: String?,
    external_id: String?,
    gender: Long?,
    level: Long?,
    description: String?,
    card_type: String?
  ) -> Any
) : (SqlCursor) -> Any {
  /**
   * Only _id, loyalty_type and phone_number are NOT NULL and get !!. The other sixteen columns
   * pass through as nullable, with card_number, gender and level read as Long and bonuses,
   * pending_bonuses and discount read as Double.
   */
  override fun invoke(cursor: SqlCursor): Any =
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3),
        cursor.getString(4),
        cursor.getDouble(5),
        cursor.getDouble(6),
        cursor.getDouble(7),
        cursor.getString(8),
        cursor.getString(9),
        cursor.getString(10),
        cursor.getString(11),
        cursor.getString(12),
        cursor.getString(13),
        cursor.getString(14),
        cursor.getLong(15),
        cursor.getLong(16),
        cursor.getString(17),
        cursor.getString(18)
      )
}
