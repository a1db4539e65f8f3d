/*
 * Runs the shopping cart's SQL statements through the driver. Each write binds its arguments,
 * executes, and then notifies the query list of database.ordersFeature. The read builds a Query
 * registered in this class's queries list, which maps each joined row into an
 * AllWithCatalogItemsImpl. The integer given to execute and notifyQueries identifies each
 * statement.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import ru.syneren.eshop.data.AllWithCatalogItems
import ru.syneren.eshop.data.AllWithCatalogItemsImpl
import ru.syneren.eshop.data.CartQueries

/** ShoppingCart.sq: the items in the shopping cart and their quantities (table `shopping_cart_items`). */
internal class ShoppingCartQueriesImpl(
  private val database: ShopDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), CartQueries {
  /**
   * Queries from selectAllWithCatalogItems register their listeners here; copyOnWriteList allows
   * changes while the list is being walked.
   */
  val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun deleteById(id: String) {
    // Deletes every row for that catalog item; with no matching row nothing changes.
    driver.execute(1170483105, """DELETE FROM shopping_cart_items WHERE catalog_item_id = ?1""", 1) {
      bindString(1, id)
    }
    // The orders feature's query list is notified, not this class's own queries list.
    notifyQueries(1170483105, {database.ordersFeature.queries})
  }

  override fun updateQuantity(catalogItemId: String, quantity: Double) {
    // Upsert keyed by catalog_item_id: the subselect reuses the existing row's _id, so REPLACE
    // overwrites that row rather than adding a second one. For an item not yet in the cart, the
    // subselect yields NULL. Example: if item "A" sits in row _id 5 with quantity 2.0,
    // updateQuantity("A", 3.0) leaves row 5 holding quantity 3.0.
    driver.execute(1170629884, """INSERT OR REPLACE INTO shopping_cart_items(_id, catalog_item_id, quantity)
        |VALUES ((SELECT _id FROM shopping_cart_items WHERE catalog_item_id = ?1), ?1, ?2)""".trimMargin(), 2) {
      bindString(1, catalogItemId)
      bindDouble(2, quantity)
    }
    notifyQueries(1170629884, {database.ordersFeature.queries})
  }

  /**
   * The mapper reads columns by position in SELECT * order over the join, so a column change in
   * either table shifts later indexes. The reads marked !! throw if their column is NULL; columns
   * 6, 16 and 20 may be null.
   */
  override fun selectAllWithCatalogItems(): Query<AllWithCatalogItems> = Query(1170338711, queries, driver,
      "ShoppingCart.sq", "allWithCatalogItems", """SELECT * FROM shopping_cart_items
    |    JOIN catalog_items ON catalog_items.id = shopping_cart_items.catalog_item_id""".trimMargin()) { cursor ->
    AllWithCatalogItemsImpl(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getDouble(2)!!,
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

  fun deleteAll() {
    // No WHERE clause, so every cart row is removed.
    driver.execute(1170544370, """DELETE FROM shopping_cart_items""", 0)
    notifyQueries(1170544370, {database.ordersFeature.queries})
  }
}
