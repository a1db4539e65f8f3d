package ru.syneren.eshop.checkout

import app.api.client.data.model.Measure
import app.api.client.data.model.OrderItem

fun OrderItem.toEntity() = OrderItemEntity(
        catalogItemId = catalogItemId!!,
        description = description,
        id = id!!,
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
