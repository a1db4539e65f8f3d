package ru.syneren.eshop.db

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.ShopDatabase

internal class ShopDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), ShopDatabase {
  public override val catalogFeature: CatalogItemsQueriesImpl = CatalogItemsQueriesImpl(this,
      driver)

  public override val profileFeature: CartItemsQueriesImpl = CartItemsQueriesImpl(this, driver)

  public override val ordersFeature: RecommendationQueriesImpl = RecommendationQueriesImpl(this,
      driver)

  public override val checkoutFeature: CatalogFavoritesQueriesImpl = CatalogFavoritesQueriesImpl(this,
      driver)

  public override val settingsFeature: ShoppingCartQueriesImpl = ShoppingCartQueriesImpl(this,
      driver)

  public override val searchFeature: ShopsQueriesImpl = ShopsQueriesImpl(this, driver)

  public override val notificationsFeature: ShopFavoritesQueriesImpl = ShopFavoritesQueriesImpl(this,
      driver)
}
