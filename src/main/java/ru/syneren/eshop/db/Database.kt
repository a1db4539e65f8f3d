package ru.syneren.eshop.db

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass
import ru.syneren.eshop.ShopDatabase

internal fun KClass<ShopDatabase>.createSchema(): SqlDriver.Schema = DatabaseSchema

internal fun KClass<ShopDatabase>.createDatabase(driver: SqlDriver): ShopDatabase =
    ShopDatabaseImpl(driver)
