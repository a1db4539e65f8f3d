/*
 * Deletes the product whose id is in the cursor's id column, acting as a per-row (Cursor) -> Unit
 * callback.
 */
package ru.syneren.eshop.data

import android.database.Cursor

internal class ProductDeleteAction(
    private val dbContext: MigrateFromRoomCoroutine,
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) = deleteProductById(cursor)

    fun deleteProductById(cursor: Cursor) {
        val queries = dbContext.roomDatabase.productQueries()
        val id = dbContext.provider.getString(cursor, "id")
        queries.deleteById(id)
    }
}
