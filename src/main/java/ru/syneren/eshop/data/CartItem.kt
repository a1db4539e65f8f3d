package ru.syneren.eshop.data

/** A favourite catalog item as stored: a row of `catalog_favorites` joined with its `catalog_items` row (FavoriteCatalogItem). */
interface CartItem {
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
     * JSON text, as are attributes, detailImageUrls and selectableProperties.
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
