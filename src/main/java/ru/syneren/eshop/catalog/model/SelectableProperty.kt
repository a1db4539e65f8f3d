package ru.syneren.eshop.catalog.model

data class SelectableProperty(
        val key: String,
        val name: String,
        val type: SelectableType,
        val hint: String,
        val values: List<Value>
) {

    fun toViewState() = SelectablePropertyWithSelected(
            property = this,
            selectedValues = when (type) {
                SelectableType.RADIO -> emptyList()
                SelectableType.CHECK -> emptyList()
            }
    )

    companion object
}
