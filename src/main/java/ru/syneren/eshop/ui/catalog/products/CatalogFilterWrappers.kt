package ru.syneren.eshop.ui.catalog.products

import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.CatalogFilterWrapper
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.catalog.model.PriceRange
import ru.syneren.eshop.catalog.model.Toggle

/** A filter in the serializable form the filters screen's args keep it in. */
internal fun CatalogFilter.toWrapper(): CatalogFilterWrapper = when (this) {
    is PriceRange -> CatalogFilterWrapper(priceRange = this)
    is Toggle -> CatalogFilterWrapper(toggle = this)
    is MultiSelect -> CatalogFilterWrapper(multiSelect = this)
}
