/*
 * Declares what a search screen must render: the query text, suggestion lists, product groups, an
 * empty state, messages and errors, and hiding the loader.
 */
package ru.syneren.eshop.presentation.catalog

import app.model.GroupWithRelations

interface CatalogSearchView {
    fun setQuery(query: String)
    fun showSuggestions(suggestions: List<String>)
    fun hideSuggestions()
    fun showEmptyState()
    fun showProduct(product: GroupWithRelations)
    fun addProduct(product: GroupWithRelations)
    fun showMessage(message: String)
    fun showError(message: String)
    fun hideLoading()
}
