/*
 * Shared no-op item callback for places that require a CatalogItemWithRemains handler but need no
 * action.
 */
package ru.syneren.eshop.ui.catalog.products

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

internal object EmptyItemConsumer : (CatalogItemWithRemains) -> Unit {
    override fun invoke(item: CatalogItemWithRemains) {
        // Intentionally does nothing
    }
}
