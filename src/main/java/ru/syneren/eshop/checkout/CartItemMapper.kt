package ru.syneren.eshop.checkout

import app.model.Measure
import app.model.OrderItem

/**
 * Throws when catalogItemId is null. Absent measure, price, quantity and unit become U, 0, 1 and
 * 1.
 */
fun OrderItem.toEntity() = OrderItemEntity(
        catalogItemId = catalogItemId!!,
        description = description,
        id = id ?: catalogItemId!!, // the backend stand-in gives posted items no id of their own
        image = image,
        measure = measure ?: Measure.U,
        name = name,
        oldPrice = oldPrice?.toFloat(),
        price = price?.toFloat() ?: 0f,
        quantity = quantity?.toFloat() ?: 1f,
        remoteId = remoteId,
        shopId = shopId,
        unit = unit?.toFloat() ?: 1f
)
