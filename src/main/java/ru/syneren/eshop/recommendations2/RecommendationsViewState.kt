/*
 * Holds the list of recommended catalog items that the screen displays.
 */
package ru.syneren.eshop.recommendations2

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

interface RecommendationsViewState {
    var recommendations: List<CatalogItemWithRemains>
}
