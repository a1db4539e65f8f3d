/*
 * Copies one pickup point row from a cursor into the new store: nine columns are read through
 * dbContext.provider and passed to insertPickupPoint by name.
 */
package ru.syneren.eshop.data

import android.database.Cursor

internal class PickupPointInsertAction(
    private val dbContext: MigrateFromRoomCoroutine,
) : (Cursor) -> Unit {
    /**
     * As a (Cursor) -> Unit, it can be handed to code that runs it once per row.
     */
    override fun invoke(cursor: Cursor) = insertPickupPoint(cursor)

    fun insertPickupPoint(cursor: Cursor) {
        val pointQueries = dbContext.roomDatabase.pickupPointQueries()
        val id = dbContext.provider.getString(cursor, "id")
        val cityId = dbContext.provider.getString(cursor, "cityId")
        val name = dbContext.provider.getString(cursor, "name")
        val address = dbContext.provider.getString(cursor, "address")
        val workTime = dbContext.provider.getString(cursor, "workTime")
        val phones = dbContext.provider.getString(cursor, "phones")
        val pickupTime = dbContext.provider.getString(cursor, "pickupTime")
        val lat = dbContext.provider.getDouble(cursor, "lat")
        val lon = dbContext.provider.getDouble(cursor, "lon")
        // Every migrated point is stored with isWarehouse 0 and isVisible 1, whatever the row
        // holds.
        pointQueries.insertPickupPoint(
            id = id,
            cityId = cityId,
            name = name,
            address = address,
            workTime = workTime,
            phones = phones,
            pickupTime = pickupTime,
            lat = lat,
            lon = lon,
            isWarehouse = 0L,
            isVisible = 1L
        )
    }
}
