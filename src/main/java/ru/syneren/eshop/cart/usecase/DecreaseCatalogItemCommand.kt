/*
 * An internal cart command holding one catalog item; toString prints a short Decrease label.
 */
package ru.syneren.eshop.cart.usecase

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

internal data class DecreaseCatalogItemCommand(
    override val catalogItem: CatalogItemWithRemains,
) : CatalogItemCommand() {
    override fun toString(): String = "Decrease(catalogItem=$catalogItem)"
}
