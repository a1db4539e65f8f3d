/*
 * Row shape that ShippingOptionsRepository turns into a cart item, passing the catalog columns to
 * catalogItemOf and quantity as a Float.
 */
package ru.syneren.eshop.data

/** A shopping cart row (`shopping_cart_items`) joined with its `catalog_items` row (AllWithCatalogItemsImpl). */
interface AllWithCatalogItems {
    val quantity: Double
    val id: String
    val productName: String
    val body: String?
    val description: String
    val price: Double
    val imageUrl: String
    val badgeText: String
    val badgeColor: String
    val unit: Double
    /**
     * This column, detailImageUrls, remains and selectableProperties hold JSON that catalogItemOf
     * decodes.
     */
    val attributes: String
    val detailImageUrls: String
    val remains: String
    val competitorsInfo: String?
    val measure: String
    val selectableProperties: String
    /**
     * catalogItemOf treats only 1 as hidden.
     */
    val hidden: Long
    val updatedAt: Long?
}
