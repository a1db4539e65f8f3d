package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

/** The filters screen's state as [presenter] writes it: the selection is kept by the presenter for every new view */
internal class FiltersViewStateImpl(presenter: FiltersPresenter, viewState: FiltersViewStateHolder) : FiltersViewStateHolder {
    override var selectedFilter: SelectedCatalogFilters by presenter.bindProperty(viewState::selectedFilter, presenter.initialFilters)
}
