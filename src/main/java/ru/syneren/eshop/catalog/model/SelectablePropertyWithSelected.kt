/*
 * Pairs a SelectableProperty with a list of selected LabelValue entries.
 */
package ru.syneren.eshop.catalog.model

data class SelectablePropertyWithSelected(
    val property: SelectableProperty,
    val selected: List<LabelValue>
) {
    companion object
}
