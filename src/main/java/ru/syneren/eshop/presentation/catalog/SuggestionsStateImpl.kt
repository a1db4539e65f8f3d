/*
 * Implements SuggestionsState by binding its single suggestions list through the search
 * presenter's bindProperty over the wrapped state, with an empty list as the default.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

class SuggestionsStateImpl internal constructor(presenter: CatalogSearchPresenter, state: SuggestionsState) : SuggestionsState {

    override var suggestions: List<CatalogItemWithRemains> by presenter.bindProperty(state::suggestions,
            emptyList())
}
