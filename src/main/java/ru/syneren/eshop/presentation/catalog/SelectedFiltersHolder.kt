package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.ValueHolder
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

/**
 * The alias below names this same class, so both names share one type.
 */
class SelectedFiltersHolder : ValueHolder<SelectedCatalogFilters>()

/** The filters applied on the filters screen, read by the product list (the same DI singleton) */
typealias ResultPriceRangeHolder = SelectedFiltersHolder
