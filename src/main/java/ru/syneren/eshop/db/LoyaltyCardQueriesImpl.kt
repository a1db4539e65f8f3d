/*
 * Keeps a single loyalty card row: update upserts it, get reads it and reset deletes it. Both
 * writes then notify the live queries listed by database.catalogFeature so that they re-run.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import ru.syneren.eshop.data.LoyaltyCard
import ru.syneren.eshop.data.LoyaltyCardImpl
import ru.syneren.eshop.data.OrderDraft

/** LoyaltyCard.sq: the one stored loyalty / discount card (table `loyalty_card`). */
internal class LoyaltyCardQueriesImpl(
  private val database: ShopDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), OrderDraft {
  /**
   * Live queries made by get register here so notifyQueries can reach their listeners; the
   * copy-on-write list lets listeners be added while it is being iterated.
   */
  val queries: MutableList<Query<*>> = copyOnWriteList()

  // OrderDraft names its parameters otherwise; they are the columns of loyalty_card, in this order
  override fun update(
    loyalty_type: String?,
    phone_number: String?,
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
  ) {
    // The subquery yields the current row's _id, or NULL when the table is empty, so REPLACE
    // rewrites the one card in place instead of adding a second row.
    driver.execute(-1390113553, """INSERT OR REPLACE INTO loyalty_card(
    |    _id, loyalty_type, phone_number, card_number, card_number_string, bonuses, pending_bonuses, discount,
    |    full_name, surname, name, patronymic_name, birthdate, email, external_id, gender, level, description, card_type
    |)
    |VALUES ((SELECT _id FROM loyalty_card LIMIT 1), ?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15, ?16, ?17, ?18)""".trimMargin(), 18) {
      // Bind indexes follow the ?N placeholders, which follow the column list; reordering
      // parameters must keep all three aligned, and a null argument binds SQL NULL.
      bindString(1, loyalty_type)
      bindString(2, phone_number)
      bindLong(3, card_number)
      bindString(4, card_number_string)
      bindDouble(5, bonuses)
      bindDouble(6, pending_bonuses)
      bindDouble(7, discount)
      bindString(8, full_name)
      bindString(9, surname)
      bindString(10, name)
      bindString(11, patronymic_name)
      bindString(12, birthdate)
      bindString(13, email)
      bindString(14, external_id)
      bindLong(15, gender)
      bindLong(16, level)
      bindString(17, description)
      bindString(18, card_type)
    }
    // Runs after the write, so the re-run queries see the new values.
    notifyQueries(-1390113553, {database.catalogFeature.queries})
  }

  /**
   * The query is lazy: the SQL runs only when it is executed, and rows are built by
   * InformerCardMapper around LoyaltyCardImpl's constructor.
   */
  override fun get(): Query<LoyaltyCard> = Query(-1390389218, queries, driver, "LoyaltyCard.sq", "get",
      "SELECT * FROM loyalty_card LIMIT 1", InformerCardMapper(::LoyaltyCardImpl)) as Query<LoyaltyCard>

  override fun reset() {
    // Empties the table, so get then returns no row and the next update starts a fresh one.
    driver.execute(-1390244385, """DELETE FROM loyalty_card""", 0)
    notifyQueries(-1390244385, {database.catalogFeature.queries})
  }
}
