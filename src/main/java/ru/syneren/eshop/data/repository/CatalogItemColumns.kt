package ru.syneren.eshop.data.repository

import app.model.MeasureUnit3
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.data.ShopInserter

// A catalog item is kept in the columns of `catalog_items`: its lists and objects as JSON, its measure by name

/** Writes (or replaces) the item's row of `catalog_items`. */
internal fun ShopInserter.insert(item: CatalogItemWithRemains, json: Json) = insert(
    id = item.id,
    name = item.name ?: "",
    body = item.body,
    description = item.description ?: "",
    price = item.price.toDouble(),
    image_url = item.image ?: "",
    badge_text = item.badgeText ?: "",
    badge_color = item.badgeColor ?: "ffffff",
    unit = item.unit.toDouble(),
    attributes = json.encodeToString(item.attributes),
    detail_image_urls = json.encodeToString(item.detailImages),
    remains = json.encodeToString(item.remains),
    competitors_info = item.competitorsInfo?.let { json.encodeToString(it) },
    measure = item.measure.name,
    selectable_properties = json.encodeToString(item.selectablePropertyEntries),
    is_hidden = if (item.isHidden) 1L else 0L,
    updated_at = item.updatedAt
)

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
