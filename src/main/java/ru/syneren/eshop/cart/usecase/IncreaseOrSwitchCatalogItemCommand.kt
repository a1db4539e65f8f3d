/*
 * A public cart command holding a catalog item and an eventScreen string; unlike Decrease and
 * Remove, it is not internal, and toString includes eventScreen.
 */
package ru.syneren.eshop.cart.usecase

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

data class IncreaseOrSwitchCatalogItemCommand(
    override val catalogItem: CatalogItemWithRemains,
    val eventScreen: String
) : CatalogItemCommand() {
    override fun toString(): String = "IncreaseOrSwitch(catalogItem=$catalogItem, eventScreen=$eventScreen)"
}
