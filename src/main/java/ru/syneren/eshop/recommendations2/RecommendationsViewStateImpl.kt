/*
 * Routes the recommendations property through the presenter's bindProperty, tying it to the
 * wrapped view state's property, with an empty list as the starting value.
 */
package ru.syneren.eshop.recommendations2

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

class RecommendationsViewStateImpl(
        presenter: RecommendationsPresenter,
        viewState: RecommendationsViewState
) : RecommendationsViewState {

    override var recommendations: List<CatalogItemWithRemains> by presenter.bindProperty(viewState::recommendations, listOf())
}
