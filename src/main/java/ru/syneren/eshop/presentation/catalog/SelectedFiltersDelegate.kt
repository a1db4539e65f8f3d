/*
 * Filters view state whose selectedFilter is a factory-built delegate backed by
 * holder.selectedFilter, starting from the factory's initial filters or from
 * SelectedCatalogFilters.EMPTY when those are null.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

class SelectedFiltersDelegate(factory: SelectedFiltersDelegateFactory, holder: FiltersViewStateHolder) : FiltersViewStateHolder {

    override var selectedFilter: SelectedCatalogFilters by factory.create(
            holder::selectedFilter,
            factory.initialFilters ?: SelectedCatalogFilters.EMPTY
    )

}
