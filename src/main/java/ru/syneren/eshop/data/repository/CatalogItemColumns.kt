package ru.syneren.eshop.data.repository

import app.model.MeasureUnit3
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

// A catalog item is kept in the columns of `catalog_items`: its lists and objects as JSON, its measure by name

/** The item of a stored `catalog_items` row. */
internal fun catalogItemOf(
    json: Json,
    id: String,
    name: String,
    body: String?,
    description: String,
    price: Double,
    imageUrl: String,
    badgeText: String,
    badgeColor: String,
    unit: Double,
    attributes: String,
    detailImageUrls: String,
    remains: String,
    competitorsInfo: String?,
    measure: String,
    selectableProperties: String,
    isHidden: Long,
    updatedAt: Long?
) = CatalogItemWithRemains(
    id = id,
    badgeColor = badgeColor,
    badgeText = badgeText,
    description = description,
    detailImages = json.decodeFromString(detailImageUrls),
    image = imageUrl,
    body = body,
    measure = MeasureUnit3.values().firstOrNull { it.name == measure } ?: MeasureUnit3.U,
    name = name,
    price = price.toFloat(),
    unit = unit.toFloat(),
    remains = json.decodeFromString(remains),
    attributes = json.decodeFromString(attributes),
    selectablePropertyEntries = json.decodeFromString(selectableProperties),
    competitorsInfo = competitorsInfo?.let { json.decodeFromString(it) },
    isHidden = isHidden == 1L,
    updatedAt = updatedAt ?: 0L
)
