package ru.syneren.eshop.data

import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.AppModules

object ShopDatabaseFactory {
    @JvmStatic
    fun createDatabase(driver: SqlDriver): AppModules = AppModules.create(driver)
}
