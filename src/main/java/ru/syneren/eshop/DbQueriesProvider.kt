/*
 * Wraps the SQLDelight factories for AppModules: getDatabase returns the schema, not a database,
 * and createDatabase builds one on the given driver.
 */
package ru.syneren.eshop

import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.db.createDatabase
import ru.syneren.eshop.db.createSchema

object DbQueriesProvider {
    fun getDatabase(): SqlDriver.Schema {
        return AppModules::class.createSchema()
    }

    fun createDatabase(driver: SqlDriver): AppModules {
        return AppModules::class.createDatabase(driver)
    }
}
