/*
 * Builds AppModules from a SQLDelight driver; @JvmStatic lets Java call createDatabase statically.
 */
package ru.syneren.eshop.data

import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.db.create

object ShopDatabaseFactory {
    @JvmStatic
    fun createDatabase(driver: SqlDriver): AppModules = AppModules.create(driver)
}
