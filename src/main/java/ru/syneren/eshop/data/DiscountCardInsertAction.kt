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
        val lastName = dbContext.provider.getString(cursor, "lastName")
        val firstName = dbContext.provider.getString(cursor, "firstName")
        val middleName = dbContext.provider.getString(cursor, "middleName")
        val orderDraft = dbContext.roomDatabase.orderDraft()
        val phone = dbContext.provider.getString(cursor, "phone")
        orderDraft.update(
            phoneOrCard = "dc",
            phone = phone,
            warehouseId = null,
            discountCardNumber = dbContext.provider.getString(cursor, "number"),
            bonus = dbContext.provider.getDouble(cursor, "bonus"),
            discount = null,
            discountCardPercent = dbContext.provider.getDouble(cursor, "discount"),
            fullName = "$lastName $firstName $middleName",
            lastName = lastName,
            firstName = firstName,
            middleName = middleName,
            email = null,
            deliveryQueryAddress = null,
            deliveryAddressFull = null,
            minPayment = null,
            comment = null,
            deliveryAt = null,
            discountCardType = dbContext.provider.getString(cursor, "type")
        )
        inserted.element = true
    }
}
