package ru.syneren.eshop.ui.catalog.details.views

import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty

/** The details screen's bottom sheet of a selectable property's values, under the names the details screen uses. */
typealias DetailsView = CatalogItemDetailsFragment
typealias SelectablePropertyDialog = CatalogItemDetailsFragment

/**
 * Plain assignment, so the fragment keeps only the listener set last.
 */
fun CatalogItemDetailsFragment.setPropertyChangeListener(listener: (SelectableProperty, LabelValue) -> Unit) {
    propertyChangeListener = listener
}
