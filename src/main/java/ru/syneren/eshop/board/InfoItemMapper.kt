/*
 * Converts the imported InfoItem model into the board package's InfoItemWithRelations. Plain
 * fields are copied as they are, and the rest are read from the optional properties object through
 * JsonPropertyUtils. Text codes become BannerType, ItemType, Orientation and ActionType values. A
 * missing properties object or missing key falls back to null, an empty list, zero or true.
 */
package ru.syneren.eshop.board

import ru.syneren.eshop.di.JsonPropertyUtils
import app.model.InfoItemWithRelations as InfoItem

/**
 * Each property is read on its own, so a missing key affects only its own field, while a null
 * properties object sends every derived field to its fallback.
 */
fun InfoItem.toEntity(): InfoItemWithRelations {
    // Missing begin or end values become 0L; for example, begin = 90 seconds is stored as 90000.
    return InfoItemWithRelations(
        id = id,
        body = body,
        createdAt = createdAt,
        creator = creator,
        description = description,
        image = image,
        name = name,
        // The title is taken from the "sectionName" property
        title = properties?.let { JsonPropertyUtils.getStringProperty(it, "sectionName") },
        bannerType = properties?.let { JsonPropertyUtils.getStringProperty(it, "bannerType") }?.let {
            // Codes must match exactly, including case, so an unknown code such as "VSquare" gives
            // null, the same as a missing key.
            when (it) {
                "vSquare" -> BannerType.VSQUARE
                "hLong" -> BannerType.HLONG
                "vLong" -> BannerType.VLONG
                else -> null
            }
        },
        type = properties?.let { JsonPropertyUtils.getStringProperty(it, "type") }?.let {
            // Only "banner" and "section" are recognised; any other value leaves type null.
            when (it) {
                "banner" -> ItemType.BANNER
                "section" -> ItemType.SECTION
                else -> null
            }
        },
        sectionType = properties?.let { JsonPropertyUtils.getStringProperty(it, "sectionType") }?.let {
            when (it) {
                "vertical" -> Orientation.VERTICAL
                "horizontal" -> Orientation.HORIZONTAL
                else -> null
            }
        },
        actionType = properties?.let { JsonPropertyUtils.getStringProperty(it, "bannerAction") }?.let {
            when (it) {
                "description" -> ActionType.DESCRIPTION
                "extUrl" -> ActionType.EXT_URL
                "catalogGroup" -> ActionType.CATALOG_GROUP
                "catalogItems" -> ActionType.CATALOG_ITEMS
                "catalogItem" -> ActionType.CATALOG_ITEM
                else -> null
            }
        },
        detailImages = properties?.let { JsonPropertyUtils.getStringListProperty(it, "detailImages") } ?: emptyList(),
        // Dates come in seconds and are stored in milliseconds
        startDate = properties?.let { JsonPropertyUtils.getLongProperty(it, "begin") }?.times(1000) ?: 0L,
        endDate = properties?.let { JsonPropertyUtils.getLongProperty(it, "end") }?.times(1000) ?: 0L,
        index = properties?.let { JsonPropertyUtils.getIntProperty(it, "index") } ?: 0,
        sectionName = properties?.let { JsonPropertyUtils.getStringProperty(it, "sectionName") },
        sectionIndex = properties?.let { JsonPropertyUtils.getIntProperty(it, "sectionIndex") },
        bannerValues = properties?.let { JsonPropertyUtils.getStringListProperty(it, "bannerValues") } ?: emptyList(),
        canAddToCart = properties?.let { JsonPropertyUtils.getBooleanProperty(it, "canAddToCart") } ?: true
    )
}
