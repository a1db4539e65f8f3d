/*
 * Takes over discount card data from cursor rows into the order draft, writing a card from the
 * first row only. The inserted flag is a shared Ref.BooleanRef, so the caller and any other holder
 * of it see once a card has been written.
 */
package ru.syneren.eshop.data

import android.database.Cursor
import kotlin.jvm.internal.Ref

internal class DiscountCardInsertAction(
    private val dbContext: MigrateFromRoomCoroutine,
    private val inserted: Ref.BooleanRef,
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) = insertDiscountCard(cursor)

    fun insertDiscountCard(cursor: Cursor) {
        // Only the first card row is taken over
        if (inserted.element) return
        // The full name joins last, first and middle name with single spaces, e.g. A, B and C give
        // "A B C".
        val lastName = dbContext.provider.getString(cursor, "lastName")
        val firstName = dbContext.provider.getString(cursor, "firstName")
        val middleName = dbContext.provider.getString(cursor, "middleName")
        val orderDraft = dbContext.roomDatabase.orderDraft()
        val phone = dbContext.provider.getString(cursor, "phone")
        // The columns of loyalty_card in their order (OrderDraft.update)
        orderDraft.update(
            "dc",
            phone = phone,
            null,
            dbContext.provider.getString(cursor, "number"),
            dbContext.provider.getDouble(cursor, "bonus"),
            null,
            dbContext.provider.getDouble(cursor, "discount"),
            "$lastName $firstName $middleName",
            lastName,
            firstName,
            middleName,
            null,
            null,
            null,
            null,
            null,
            null,
            dbContext.provider.getString(cursor, "type")
        )
        // Set only after update returns, so if update throws, the next row is tried again.
        inserted.element = true
    }
}
