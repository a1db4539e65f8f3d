/*
 * Marks the provider as migrated right after the superclass creates a new database from the
 * schema; no other lifecycle hook sets the flag here.
 */
package ru.syneren.eshop.data

import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class DatabaseCallback(private val provider: DatabaseProvider, callback: SqlDriver.Schema) :
    AndroidSqliteDriver.Callback(callback) {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        provider.isMigrated = true
    }
}
