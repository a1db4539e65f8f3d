package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

class SelectedFiltersDelegate(factory: SelectedFiltersDelegateFactory, holder: FiltersViewStateHolder) : FiltersViewStateHolder {

    override var selectedFilters: SelectedCatalogFilters by factory.create(
            holder::selectedFilters,
            factory.initialFilters ?: SelectedCatalogFilters.EMPTY
    )

}
