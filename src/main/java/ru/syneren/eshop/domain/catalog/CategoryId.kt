package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.catalog.model.SortType

/**
 * List params for one catalog group, selected by categoryId; equal field values give equal params.
 */
data class CategoryId(
    val categoryId: String,
    override val selectedFilters: SelectedCatalogFilters?,
    override val previousFilters: List<CatalogFilter>?,
    override val order: SortType,
    override val offset: Long
) : CatalogListParams()

/** The product list of a catalog group, as the products screen and the catalog request name it */
typealias CategoryIdFilters = CategoryId
