/*
 * Default property listener that ignores every change, so callers need not check for null.
 */
package ru.syneren.eshop.ui.catalog.details.views

import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty

internal object NoOpPropertyAction {
    @Suppress("UNUSED_PARAMETER")
    fun onPropertyValueChanged(property: SelectableProperty, value: LabelValue) {}
}
