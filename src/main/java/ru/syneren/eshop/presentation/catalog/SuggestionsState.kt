package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

/** The view state of the product search: the suggested products */
interface SuggestionsState {
    /**
     * Non-null: no suggestions is an empty list.
     */
    var suggestions: List<CatalogItemWithRemains>
}

/** The search screen names its view state so */
typealias CatalogSearchState = SuggestionsState
