/*
 * Callbacks for a submitted search query and for a tapped catalog item.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

interface SearchActions {
    fun onQuerySubmitted(query: String)

    fun onItemClick(item: CatalogItemWithRemains)
}
