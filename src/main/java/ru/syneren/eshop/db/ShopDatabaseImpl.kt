/*
 * Builds every feature's query object over one shared driver and hands each one a reference to
 * this database, through which writes reach other features' listener lists.
 */
package ru.syneren.eshop.db

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.ShopDatabase

// The features under the names and types the database interface (AppModules) gives them
internal class ShopDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), ShopDatabase {
  /**
   * Each constructor receives this while construction is still running, so features declared
   * further down are still null at that point; the shown query classes only read them inside
   * notifyQueries lambdas, after construction.
   */
  public override val catalogFeature: LoyaltyCardQueriesImpl = LoyaltyCardQueriesImpl(this,
      driver)

  public override val profileFeature: RecommendationQueriesImpl = RecommendationQueriesImpl(this, driver)

  public override val ordersFeature: ShoppingCartQueriesImpl = ShoppingCartQueriesImpl(this,
      driver)

  public override val checkoutFeature: CatalogItemsQueriesImpl = CatalogItemsQueriesImpl(this,
      driver)

  public override val settingsFeature: ShopsQueriesImpl = ShopsQueriesImpl(this,
      driver)

  public override val searchFeature: ShopFavoritesQueriesImpl = ShopFavoritesQueriesImpl(this, driver)

  public override val notificationsFeature: CatalogFavoritesQueriesImpl = CatalogFavoritesQueriesImpl(this,
      driver)
}
