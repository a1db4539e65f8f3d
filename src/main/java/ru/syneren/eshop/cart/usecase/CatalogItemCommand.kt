/*
 * Groups the cart commands that act on one catalog item and exposes that item.
 */
package ru.syneren.eshop.cart.usecase

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

sealed class CatalogItemCommand : ShoppingCartCommand() {
    abstract val catalogItem: CatalogItemWithRemains
}
