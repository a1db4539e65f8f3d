/*
 * Holds the catalog screen's visibility switches, list mode and detail tabs as a serializable
 * value. Every field has a default, so keys missing from the input decode to hidden features, grid
 * mode and the description and attributes tabs.
 */
package ru.syneren.eshop

import kotlinx.serialization.Serializable

@Serializable
data class CatalogSettings(
    val isRecommendationsVisible: Boolean = false,
    val isSortAndFiltersVisible: Boolean = false,
    val canOnlyAddOneItem: Boolean = false,
    val isCompetitorsPricesVisible: Boolean = false,
    val isSearchVisible: Boolean = false,
    val isAvailabilityButtonVisible: Boolean = false,
    val itemsListMode: ItemsListMode = ItemsListMode.GRID,
    val itemDetailsTabs: List<ProductInfoSection> = listOf(ProductInfoSection.DESCRIPTION, ProductInfoSection.ATTRIBUTES)
) {
    /**
     * Prints with the prefix "Catalog(" rather than the class name.
     */
    override fun toString(): String {
        return "Catalog(isRecommendationsVisible=$isRecommendationsVisible, isSortAndFiltersVisible=$isSortAndFiltersVisible, canOnlyAddOneItem=$canOnlyAddOneItem, isCompetitorsPricesVisible=$isCompetitorsPricesVisible, isSearchVisible=$isSearchVisible, isAvailabilityButtonVisible=$isAvailabilityButtonVisible, itemsListMode=$itemsListMode, itemDetailsTabs=$itemDetailsTabs)"
    }
}
