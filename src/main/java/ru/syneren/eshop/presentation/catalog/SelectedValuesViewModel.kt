/*
 * Holds the list of chosen values that FilterValuesPresenter replaces on toggle or clear and reads
 * when applying.
 */
package ru.syneren.eshop.presentation.catalog

interface SelectedValuesViewModel {
    var selectedValues: List<String>
}
