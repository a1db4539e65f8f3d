package ru.syneren.eshop.db

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.ShopDatabase

/**
 * Both entry points hand out the one DatabaseSchema object and build a new ShopDatabaseImpl on
 * every call.
 */
internal fun KClass<ShopDatabase>.createSchema(): SqlDriver.Schema = DatabaseSchema

internal fun KClass<ShopDatabase>.createDatabase(driver: SqlDriver): ShopDatabase =
    ShopDatabaseImpl(driver)

// The schema and the factory SQLDelight puts on the database interface's companion
internal val AppModules.Companion.Schema: SqlDriver.Schema
    get() = DatabaseSchema

internal fun AppModules.Companion.create(driver: SqlDriver): ShopDatabase = ShopDatabaseImpl(driver)
