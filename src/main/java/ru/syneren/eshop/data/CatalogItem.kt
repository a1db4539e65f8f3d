/*
 * Holds a row id, catalog item id, creation time and source id plus the product fields required by
 * CartItemRecord, and gives value semantics over all twenty-one properties. toString prints every
 * field on its own line, equals compares each field in declaration order, and hashCode folds the
 * same fields in the same order, so two instances equal under equals always produce the same hash.
 */
package ru.syneren.eshop.data

class CatalogItem (
  val rowId: Long,
  val catalogItemId: String,
  val createdAt: Long,
  val sourceId: Long,
  override val id: String,
  override val name: String,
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
  override val isHidden: Long,
  override val updatedAt: Long?
) : CartItemRecord {
  /**
   * trimMargin strips everything up to and including each leading | so the text begins at the
   * header line; null fields such as body print as null.
   */
  override fun toString(): String = """
      |All.Impl [
      |  _id: $rowId
      |  catalog_item_id: $catalogItemId
      |  created_at: $createdAt
      |  _id_: $sourceId
      |  id: $id
      |  name: $name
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
      |  is_hidden: $isHidden
      |  updated_at: $updatedAt
      |]
      """.trimMargin()

  /**
   * Identity short-circuits first; any other type, including a FavoriteCatalogItem carrying the
   * same values, is unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CatalogItem) return false

    if (rowId != other.rowId) return false
    if (catalogItemId != other.catalogItemId) return false
    if (createdAt != other.createdAt) return false
    if (sourceId != other.sourceId) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (body != other.body) return false
    if (description != other.description) return false
    // price and unit use compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
    // matching how Double.hashCode treats those two cases.
    if (price.compareTo(other.price) != 0) return false
    if (imageUrl != other.imageUrl) return false
    if (badgeText != other.badgeText) return false
    if (badgeColor != other.badgeColor) return false
    if (unit.compareTo(other.unit) != 0) return false
    if (attributes != other.attributes) return false
    if (detailImageUrls != other.detailImageUrls) return false
    if (remains != other.remains) return false
    if (competitorsInfo != other.competitorsInfo) return false
    if (measure != other.measure) return false
    if (selectableProperties != other.selectableProperties) return false
    if (isHidden != other.isHidden) return false
    if (updatedAt != other.updatedAt) return false

    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier fold in Int arithmetic that wraps on overflow; for example rowId 1
    // gives 1, then catalogItemId "a" (hash 97) gives 31 * 1 + 97 = 128.
    var result = rowId.hashCode()
    result = 31 * result + catalogItemId.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + sourceId.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + name.hashCode()
    // body is nullable; Kotlin's hashCode on a null reference yields 0, the same result the
    // explicit form on updatedAt spells out.
    result = 31 * result + body.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + price.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + badgeText.hashCode()
    result = 31 * result + badgeColor.hashCode()
    result = 31 * result + unit.hashCode()
    result = 31 * result + attributes.hashCode()
    result = 31 * result + detailImageUrls.hashCode()
    result = 31 * result + remains.hashCode()
    result = 31 * result + competitorsInfo.hashCode()
    result = 31 * result + measure.hashCode()
    result = 31 * result + selectableProperties.hashCode()
    result = 31 * result + isHidden.hashCode()
    result = 31 * result + (updatedAt?.hashCode() ?: 0)
    return result
  }
}
