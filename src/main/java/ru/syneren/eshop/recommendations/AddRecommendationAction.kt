/*
 * Carries the catalog item that UpdateRecommendationsUseCase puts first in recommendations.
 */
package ru.syneren.eshop.recommendations

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

class AddRecommendationAction(val catalogItem: CatalogItemWithRemains) : RecommendationsAction()
