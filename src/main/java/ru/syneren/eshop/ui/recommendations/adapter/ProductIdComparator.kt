/*
 * Singleton predicate that treats two catalog items as the same when their id fields are equal,
 * ignoring every other field.
 */
package ru.syneren.eshop.ui.recommendations.adapter

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

internal object ProductIdComparator
    : (CatalogItemWithRemains, CatalogItemWithRemains) -> Boolean {

    override fun invoke(first: CatalogItemWithRemains, second: CatalogItemWithRemains): Boolean =
        first.id == second.id
}
