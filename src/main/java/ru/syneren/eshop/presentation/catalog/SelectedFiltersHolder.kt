package ru.syneren.eshop.presentation.catalog

import mvp.base.executor.core.ValueHolder
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

class SelectedFiltersHolder : ValueHolder<SelectedCatalogFilters>()
