/*
 * Wraps a single CatalogItemWithRemains as an immutable data value with generated equality and
 * copy.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

data class InitialState(val product: CatalogItemWithRemains)
