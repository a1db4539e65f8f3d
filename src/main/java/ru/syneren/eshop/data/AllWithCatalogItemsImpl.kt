/*
 * Carries one cart row together with the fields of its catalog item as immutable values, exposed
 * through the AllWithCatalogItems interface that CartQueries.selectAllWithCatalogItems returns.
 * toString, equals and hashCode each walk the same 21 fields in the same order. A field added to
 * the constructor has to be added to all three, or printing, equality and hashing fall out of
 * step.
 */
package ru.syneren.eshop.data

/**
 * rowId, catalogItemId and cartId are the only fields that do not override members of
 * AllWithCatalogItems.
 */
class AllWithCatalogItemsImpl(
    val rowId: Long,
    val catalogItemId: String,
    override val quantity: Double,
    val cartId: Long,
    override val id: String,
    override val productName: String,
    override val body: String?,
    override val description: String,
    override val price: Double,
    override val imageUrl: String,
    override val badgeText: String,
    override val badgeColor: String,
    override val unit: Double,
    override val attributes: String,
    override val detailImageUrls: String,
    override val remains: String,
    override val competitorsInfo: String?,
    override val measure: String,
    override val selectableProperties: String,
    override val hidden: Long,
    override val updatedAt: Long?,
) : AllWithCatalogItems {
    /**
     * Prints snake_case labels rather than property names, e.g. productName as name, hidden as
     * is_hidden and cartId as _id_; trimMargin drops everything up to and including each leading
     * bar.
     */
    override fun toString(): String = """
    |AllWithCatalogItems.Impl [
    |  _id: $rowId
    |  catalog_item_id: $catalogItemId
    |  quantity: $quantity
    |  _id_: $cartId
    |  id: $id
    |  name: $productName
    |  body: $body
    |  description: $description
    |  price: $price
    |  image_url: $imageUrl
    |  badge_text: $badgeText
    |  badge_color: $badgeColor
    |  unit: $unit
    |  attributes: $attributes
    |  detail_image_urls: $detailImageUrls
    |  remains: $remains
    |  competitors_info: $competitorsInfo
    |  measure: $measure
    |  selectable_properties: $selectableProperties
    |  is_hidden: $hidden
    |  updated_at: $updatedAt
    |]
    """.trimMargin()

    /**
     * Only another AllWithCatalogItemsImpl can be equal, so an object of a different class
     * implementing AllWithCatalogItems with the same values is not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllWithCatalogItemsImpl) return false
        // Doubles are compared with compareTo, which counts NaN equal to NaN and 0.0 unequal to
        // -0.0; Double.hashCode agrees with both, so equal objects keep equal hashes.
        return rowId == other.rowId &&
                catalogItemId == other.catalogItemId &&
                quantity.compareTo(other.quantity) == 0 &&
                cartId == other.cartId &&
                id == other.id &&
                productName == other.productName &&
                body == other.body &&
                description == other.description &&
                price.compareTo(other.price) == 0 &&
                imageUrl == other.imageUrl &&
                badgeText == other.badgeText &&
                badgeColor == other.badgeColor &&
                unit.compareTo(other.unit) == 0 &&
                attributes == other.attributes &&
                detailImageUrls == other.detailImageUrls &&
                remains == other.remains &&
                competitorsInfo == other.competitorsInfo &&
                measure == other.measure &&
                selectableProperties == other.selectableProperties &&
                hidden == other.hidden &&
                updatedAt == other.updatedAt
    }

    /**
     * Folds each field into result with the usual multiply-by-31 step and lets Int overflow wrap;
     * a null body, competitorsInfo or updatedAt adds 0.
     */
    override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + catalogItemId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + cartId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + badgeText.hashCode()
        result = 31 * result + badgeColor.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + detailImageUrls.hashCode()
        result = 31 * result + remains.hashCode()
        result = 31 * result + (competitorsInfo?.hashCode() ?: 0)
        result = 31 * result + measure.hashCode()
        result = 31 * result + selectableProperties.hashCode()
        result = 31 * result + hidden.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }
}
