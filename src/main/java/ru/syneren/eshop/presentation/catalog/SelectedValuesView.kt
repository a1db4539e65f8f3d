/*
 * Declares a single view operation that clears the chosen values on screen.
 */
package ru.syneren.eshop.presentation.catalog

interface SelectedValuesView {
    fun clearSelection()
}
