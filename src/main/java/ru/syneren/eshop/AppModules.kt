/*
 * Declares the app database contract: a SQLDelight Transacter, so callers can run its queries
 * inside transactions, that also exposes seven query and store objects as read-only properties,
 * with ShopDatabase naming the same type.
 */
package ru.syneren.eshop

import ru.syneren.eshop.data.CartItemQueries
import ru.syneren.eshop.data.CartQueries
import ru.syneren.eshop.data.OrderDraft
import ru.syneren.eshop.data.PickupPointQueries
import ru.syneren.eshop.data.ProductQueries
import ru.syneren.eshop.data.ProductStore
import ru.syneren.eshop.data.ShopInserter

interface AppModules: com.squareup.sqldelight.Transacter {

    val catalogFeature: OrderDraft
    val checkoutFeature: ShopInserter
    val profileFeature: ProductStore
    val searchFeature: ProductQueries
    val settingsFeature: PickupPointQueries
    val ordersFeature: CartQueries
    val notificationsFeature: CartItemQueries

    /**
     * The empty companion lets extension functions be declared on AppModules.Companion.
     */
    companion object
}

/** The app database as db/ShopDatabaseImpl implements it. */
typealias ShopDatabase = AppModules
