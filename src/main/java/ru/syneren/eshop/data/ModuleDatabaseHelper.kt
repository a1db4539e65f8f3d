package ru.syneren.eshop.data

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Opens one of the app's legacy (Room) module databases as it is, to take its rows over; it never creates or upgrades it. */
internal class ModuleDatabaseHelper(
    provider: DatabaseProvider,
    name: String,
    version: Int
) : SQLiteOpenHelper(provider.appContext, name, null, version) {

    /**
     * Left empty so the existing database is only read and nothing is created.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    /**
     * Left empty so a different version never alters the legacy schema.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
