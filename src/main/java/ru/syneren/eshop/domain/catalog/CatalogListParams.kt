/*
 * Base for catalog parameters that list products, holding selected and earlier filters, a sort
 * order and an offset.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.catalog.model.SortType

sealed class CatalogListParams : CatalogParams() {
    abstract val selectedFilters: SelectedCatalogFilters?
    abstract val previousFilters: List<CatalogFilter>?
    abstract val order: SortType
    abstract val offset: Long
}
