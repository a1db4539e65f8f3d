/*
 * Opens the app's SQLDelight database and, when it is newly created, copies rows from older
 * per-module SQLite databases into it. The driver's DatabaseCallback receives this provider so it
 * can set isMigrated. execute runs a query, which opens the database, and migrates only if that
 * flag is set. migrateFromRoom hands each legacy row to an action object that reads it back
 * through the helper getters here.
 */
package ru.syneren.eshop.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.logging.Loggable
import app.model.MeasureUnit3
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.db.Schema
import ru.syneren.eshop.networkstatus.model.SuspendAction

class DatabaseProvider(
    private val context: Context,
    private val json: Json
) : SuspendAction {
    /**
     * Stays false unless the callback sets it, and then execute skips the migration.
     */
    private var migrated: Boolean = false

    /** Set by DatabaseCallback when the database file is created: the legacy (Room) databases are then taken over. */
    internal var isMigrated: Boolean
        get() = migrated
        set(value) { migrated = value }

    val database: AppModules = ShopDatabaseFactory.createDatabase(
        AndroidSqliteDriver(
        AppModules.Schema,
        context,
        "sl_platform.db",
        callback = DatabaseCallback(this, AppModules.Schema)
    ))

    /**
     * The select comes first so the database is opened, and its callback has run, before migrated
     * is read.
     */
    override suspend fun execute() {
        database.notificationsFeature.selectAll().executeAsList()
        
        if(migrated) {
            migrateFromRoom(database)
        }
    }
    
    /**
     * Runs on Dispatchers.IO with one try block per legacy database, so a failure is logged and
     * the next source still runs. A missing file gives null from openDatabase, and the safe call
     * then skips its table. A failure opening the shops database or reading shops also skips
     * favorites_shop.
     */
    suspend fun migrateFromRoom(roomDatabase: AppModules) = withContext(Dispatchers.IO) {
        try {
            val db = openDatabase("shops_module_database", 2)
            db?.queryTable("shops", PickupPointInsertAction(this@DatabaseProvider))
            try {
                db?.queryTable("favorites_shop", ProductDeleteAction(this@DatabaseProvider))
            } catch (e: Throwable) {
                e.log()
            }
        } catch (e: Throwable) {
            e.log()
        }
        try {
            val dcDb = openDatabase("dc_module_database", 1)
            // One flag object, starting false, is shared by every dccard row, so
            // DiscountCardInsertAction can carry state between rows.
            val migrated = Ref.BooleanRef().apply { element = false }
            dcDb?.queryTable("dccard", DiscountCardInsertAction(this@DatabaseProvider, migrated))
        } catch (e: Throwable) {
            e.log()
        }
        try {
            val recommendationsDb = openDatabase("recommendations_module_database", 2)
            recommendationsDb?.queryTable("recommendation_item", CatalogItemInsertAction(this@DatabaseProvider))
        } catch (e: Throwable) {
            e.log()
        }
        try {
            val shoppingCartDb = openDatabase("shopping_cart_module_database", 2)
            shoppingCartDb?.queryTable("product", CatalogItemQuantityAction(this@DatabaseProvider))
        } catch (e: Throwable) {
            e.log()
        }
        try {
            val catalogDb = openDatabase("catalog_module_database", 1)
            // roomDatabase here is the parameter, which shadows the property of that name.
            catalogDb?.queryTable("favorites_catalog_item", action = { cursor ->
                roomDatabase.notificationsFeature.insert(cursor.getString("id"))
            })
        } catch (e: Throwable) {
            e.log()
        }
    }
    
    /**
     * Checking the file first means the helper is only asked for a database file that already
     * exists.
     */
    private fun openDatabase(name: String, version: Int): SQLiteDatabase? {
        return if(context.getDatabasePath(name).exists()) {
            ModuleDatabaseHelper(this, name, version).readableDatabase
        } else null
    }
    
    /**
     * Matches the stored label exactly, so "кг" gives KG, while "шт" without its dot or any
     * unknown label gives null.
     */
    internal fun parseUnit(unitStr: String): MeasureUnit3? {
        return when (unitStr) {
            "г" -> MeasureUnit3.GM
            "кг" -> MeasureUnit3.KG
            "л" -> MeasureUnit3.LIT
            "мл" -> MeasureUnit3.MLIT
            "час" -> MeasureUnit3.HOUR
            "день" -> MeasureUnit3.DAY
            "шт." -> MeasureUnit3.U
            "секунда" -> MeasureUnit3.SEC
            else -> null
        }
    }
    
    private companion object : Loggable() {
        fun Throwable.log() = logger?.logException(this)
    }
    
    // What the migration actions (PickupPointInsertAction ...) read through their MigrateFromRoomCoroutine
    internal val provider: DatabaseProvider get() = this
    internal val appContext: Context get() = context
    internal val roomDatabase: AppModules get() = database
    internal fun getJson(): Json = json
    /**
     * These delegate to the private Cursor extensions below, which look the column up by name on
     * each call.
     */
    internal fun getString(cursor: Cursor, columnName: String): String = cursor.getString(columnName)
    internal fun getLong(cursor: Cursor, columnName: String): Long = cursor.getLong(columnName)
    internal fun getDouble(cursor: Cursor, columnName: String): Double = cursor.getDouble(columnName)

    /**
     * Visits the rows from first to last with the cursor positioned on each; an empty table calls
     * action zero times. The table name is placed in the SQL text as given.
     */
    private fun SQLiteDatabase.queryTable(
        name: String,
        action: (Cursor) -> Unit
    ) {
        val cursor = rawQuery("SELECT * FROM $name", null)
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                action(cursor)
                cursor.moveToNext()
            }
        }
        cursor.close()
    }

    private fun Cursor.getDouble(columnName: String): Double {
        return readColumn(columnName, { cursor, index -> cursor.getDouble(index) })
    }

    private fun Cursor.getLong(columnName: String): Long {
        return readColumn(columnName, { cursor, index -> cursor.getLong(index) })
    }

    private fun Cursor.getString(columnName: String): String {
        return readColumn(columnName, { cursor, index -> cursor.getString(index) })
    }

    /**
     * getColumnIndex gives -1 for an absent column, and that index reaches reader unchanged.
     */
    private fun <T> Cursor.readColumn(columnName: String, reader: (Cursor, Int) -> T): T {
        return reader(this, getColumnIndex(columnName))
    }
    
    
}

/** The context the legacy-database migration actions run in: the provider with its database. */
internal typealias MigrateFromRoomCoroutine = DatabaseProvider
