/*
 * Callbacks for clearing the search and for picking a suggestion string.
 */
package ru.syneren.eshop.presentation.catalog

interface SearchListener {
    fun onSearchCleared()

    fun onSuggestionSelected(suggestion: String)
}
