/*
 * An internal cart command holding one catalog item; toString prints a short Remove label.
 */
package ru.syneren.eshop.cart.usecase

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

internal data class RemoveCatalogItemCommand(
    override val catalogItem: CatalogItemWithRemains
) : CatalogItemCommand() {
    override fun toString(): String = "Remove(catalogItem=$catalogItem)"
}
