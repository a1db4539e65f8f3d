package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.ValueHolder

/** The values of one property chosen on the value selection screen, read by the filters screen (a DI singleton) */
class FilterValuesStore : ValueHolder<SelectedValuesViewModelValues>()

/**
 * The same type under another name, so both names refer to the same class.
 */
typealias FilterValuesResultHolder = FilterValuesStore

/** The values [values] chosen for the property [key] */
data class SelectedValuesViewModelValues(val key: String, val values: List<String>)
