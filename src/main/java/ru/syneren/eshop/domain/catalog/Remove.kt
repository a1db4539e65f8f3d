/*
 * Catalog action asking to remove the given item with its remains.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

data class Remove(
    val catalogItem: CatalogItemWithRemains
) : CatalogAction()
