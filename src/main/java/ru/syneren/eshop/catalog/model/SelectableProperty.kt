/*
 * Serializable description of a selectable property that converts into a view state pairing itself
 * with a selection.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectableProperty(
        val key: String,
        val name: String,
        val type: SelectableType,
        val hint: String,
        val values: List<Value>
) {

    /**
     * Both RADIO and CHECK start with an empty selection.
     */
    fun toViewState() = SelectablePropertyWithSelected(
            property = this,
            selected = when (type) {
                SelectableType.RADIO -> emptyList()
                SelectableType.CHECK -> emptyList()
            }
    )

    companion object
}
