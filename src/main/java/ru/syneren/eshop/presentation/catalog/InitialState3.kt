/*
 * Immutable holder of five Boolean display flags and a list of ProductInfoSection tabs, compared
 * and copied by value as a data class.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.ProductInfoSection

data class InitialState3(
    val isEnableShoppingCart: Boolean,
    val isOnlyOneItemAdd: Boolean,
    val isCompetitorsPricesVisible: Boolean,
    val isAvailabilityButtonVisible: Boolean,
    val isRecommendationsVisible: Boolean,
    val tabs: List<ProductInfoSection>
)
