/*
 * A function object that hands each selected property to the fragment's model.selectProperty.
 */
package ru.syneren.eshop.ui.catalog.details

import ru.syneren.eshop.catalog.model.SelectableProperty

/**
 * Выбрано свойство
 */
class PropertySelectedHandler(private val fragment: CatalogItemDetailsFragment) :
        (SelectableProperty) -> Unit {
    override fun invoke(value: SelectableProperty) {
        fragment.model.selectProperty(value)
    }
}
