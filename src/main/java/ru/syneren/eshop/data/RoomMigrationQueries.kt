package ru.syneren.eshop.data

import ru.syneren.eshop.AppModules

// The queries the legacy-database migration actions write the taken-over rows with
internal fun AppModules.shopInserter(): ShopInserter = checkoutFeature
/**
 * Each function returns the feature object that implements the query type it is named by.
 */
internal fun AppModules.catalogItemQueries(): ProductStore = profileFeature
internal fun AppModules.cartQueries(): CartQueries = ordersFeature
internal fun AppModules.orderDraft(): OrderDraft = catalogFeature
internal fun AppModules.pickupPointQueries(): PickupPointQueries = settingsFeature
internal fun AppModules.productQueries(): ProductQueries = searchFeature
