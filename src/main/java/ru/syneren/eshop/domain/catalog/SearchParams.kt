/*
 * Carries the free-text query string for a product search.
 */
package ru.syneren.eshop.domain.catalog

internal data class SearchParams(val query: String)
