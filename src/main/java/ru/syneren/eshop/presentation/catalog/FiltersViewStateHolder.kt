/*
 * Holds the SelectedCatalogFilters value that FiltersPresenter reads and replaces on every toggle
 * or merge.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

interface FiltersViewStateHolder {
    var selectedFilter: SelectedCatalogFilters
}
