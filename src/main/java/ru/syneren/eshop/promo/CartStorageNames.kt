package ru.syneren.eshop.promo

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.CartItemRecord
import ru.syneren.eshop.data.ProductStore
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

/*
 * The names CartStorageImpl gives the recommendations' table (`recommendations`, db/RecommendationQueriesImpl) and the
 * columns of its rows (CartItemRecord: a row joined with its `catalog_items` row).
 */

internal fun AppModules.cart(): ProductStore = profileFeature

/**
 * All stored rows, with nothing filtered out.
 */
internal fun ProductStore.getCartItems() = getAllItems()

/**
 * Deletes the row stored under this catalog item id.
 */
internal fun ProductStore.removeItem(catalogItemId: String) = deleteById(catalogItemId)

/** Puts the item on top; [quantity] is the time (ms) it was viewed. */
internal fun ProductStore.updateQuantity(catalogItemId: String, quantity: Long) = setUpdatedAt(catalogItemId, quantity)

/**
 * These getters only rename columns. Each returns the stored value as is, with no conversion.
 */
internal val CartItemRecord.image: String get() = imageUrl
/**
 * Null when the row has no body.
 */
internal val CartItemRecord.itemId: String? get() = body
/**
 * The row keeps the detail images and the selectable entries as single Strings, while the item
 * takes lists. They must be converted between the two.
 */
internal val CartItemRecord.detailImages: String get() = detailImageUrls
internal val CartItemRecord.selectablePropertyEntries: String get() = selectableProperties
/**
 * Kept as a Long here; the item's isHidden is a Boolean.
 */
internal val CartItemRecord.hidden: Long get() = isHidden

/** The item of a stored row, as CartStorageImpl names its parts ([itemId] is the item's body). */
internal fun CatalogItemWithRemains(
    id: String, image: String?, description: String?, price: Float, itemId: String?, name: String?,
    badgeText: String?, badgeColor: String?, detailImages: List<String>, unit: Float,
    attributes: List<ru.syneren.eshop.catalog.model.Attribute>, measure: app.model.MeasureUnit3,
    remains: List<app.model.CatalogItemRemains>, selectablePropertyEntries: List<ru.syneren.eshop.catalog.model.Entry>,
    competitorsInfo: ru.syneren.eshop.catalog.model.CompetitorsInfo?, isHidden: Boolean, updatedAt: Long
) = CatalogItemWithRemains(
    id = id, badgeColor = badgeColor, badgeText = badgeText, description = description, detailImages = detailImages,
    image = image, body = itemId, measure = measure, name = name, price = price, unit = unit, remains = remains,
    attributes = attributes, selectablePropertyEntries = selectablePropertyEntries, competitorsInfo = competitorsInfo,
    isHidden = isHidden, updatedAt = updatedAt
)
