/*
 * Serializable holder pairing a catalog item with its contiguous items, selectable properties and
 * an optional selected concrete item.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogItemDetails(
    val catalogItem: CatalogItemWithRemains,
    val contiguousCatalogItems: List<CatalogItemWithRemains>,
    val selectableProperties: List<SelectableProperty>,
    val selectedConcreteCatalogItem: CatalogItemWithRemains?,
)
