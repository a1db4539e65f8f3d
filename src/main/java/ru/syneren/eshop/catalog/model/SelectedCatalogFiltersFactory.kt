/*
 * Supplies the default filter selection, as returned by SelectedCatalogFilters.empty().
 */
package ru.syneren.eshop.catalog.model

class SelectedCatalogFiltersFactory {
    fun createDefault() : SelectedCatalogFilters = SelectedCatalogFilters.empty()
}
