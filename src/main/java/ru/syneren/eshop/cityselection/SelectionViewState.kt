/*
 * Shared state of a value picker: the current choice, the options and dialog visibility.
 */
package ru.syneren.eshop.cityselection

interface SelectionViewState<T> {
    var selectedValue: T?
    var values: List<T>
    var isDialogShowed: Boolean
}
