/*
 * Passes adapter property picks to the fragment's current propertyChangeListener, read at call
 * time rather than captured when the adapter is built.
 */
package ru.syneren.eshop.ui.catalog.details.views

import android.view.View
import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty

internal class PropertyChangeForwarder(private val fragment: CatalogItemDetailsFragment, view: View) {

    fun onPropertyValueChanged(property: SelectableProperty, value: LabelValue) {
        fragment.propertyChangeListener(property, value)
    }
}
