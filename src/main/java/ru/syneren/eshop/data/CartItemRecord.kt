package ru.syneren.eshop.data

/** A recommended catalog item as stored: a row of `recommendations` joined with its `catalog_items` row (CatalogItem). */
interface CartItemRecord {
    val id: String
    val name: String
    val body: String?
    val description: String
    val price: Double
    val imageUrl: String
    val badgeText: String
    val badgeColor: String
    val unit: Double
    val attributes: String
    val detailImageUrls: String
    /**
     * JSON text, decoded by catalogItemOf; malformed text throws there.
     */
    val remains: String
    val competitorsInfo: String?
    val measure: String
    val selectableProperties: String
    /**
     * catalogItemOf reads only 1 as hidden; a null updatedAt becomes 0.
     */
    val isHidden: Long
    val updatedAt: Long?
}
