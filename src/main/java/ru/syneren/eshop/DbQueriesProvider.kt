package ru.syneren.eshop

import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.db.newInstance
import ru.syneren.eshop.db.schema

object DbQueriesProvider {
    fun getDatabase(): SqlDriver.Schema {
        return AppModules::class.schema
    }

    fun createDatabase(driver: SqlDriver): AppModules {
        return AppModules::class.newInstance(driver)
    }
}
