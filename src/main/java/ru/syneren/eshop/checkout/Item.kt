/*
 * Pairs a catalog item with a quantity; the line value and positivity flag are computed on
 * construction, including after deserialization, and are never written out.
 */
package ru.syneren.eshop.checkout

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.CatalogItemWithRemainsSerializer

@Serializable
data class Item(
    @Serializable(with = CatalogItemWithRemainsSerializer::class)
    val catalogItem: CatalogItemWithRemains,
    val quantity: Float
) {
    /**
     * Price 100, unit 1000 and quantity 500 give 50; a unit of 0 yields Infinity or NaN rather
     * than an exception.
     */
    @Transient
    val scaledValue: Float = catalogItem.price * quantity / catalogItem.unit
    @Transient
    val quantityPositive: Boolean = quantity > 0f
}

// The cart entry is used under these names too
typealias CartItem = Item
typealias CatalogItemWithQuantity = Item
