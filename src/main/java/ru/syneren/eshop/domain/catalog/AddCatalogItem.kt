/*
 * Command that carries one catalog item with its remains as a catalog action, printed as Add(...).
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

data class AddCatalogItem(
    val catalogItem: CatalogItemWithRemains
) : CatalogAction() {
    override fun toString(): String = "Add(catalogItem=$catalogItem)"
}
