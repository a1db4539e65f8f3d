/*
 * Contract for something that holds a mutable list of catalog items with remains, where entries
 * may be null.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

interface CatalogItemDetailsCallbacks {
    var items: List<CatalogItemWithRemains?>
}
