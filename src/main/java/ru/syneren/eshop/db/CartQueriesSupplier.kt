/*
 * On each call, returns the query list currently held by profileFeature.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.Query

internal class CartQueriesSupplier(
  private val database: ShopDatabaseImpl
) : () -> List<Query<*>> {
  override fun invoke(): List<Query<*>> = database.profileFeature.queries
}
