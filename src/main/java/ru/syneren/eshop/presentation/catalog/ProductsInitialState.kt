/*
 * Read-only holder of three settings: the catalog mode, whether the shopping cart is enabled and
 * whether only one item can be added. Hand-written equals, hashCode and toString cover all three
 * fields, so two instances with the same values compare equal and hash alike.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.ItemsListMode as CatalogMode

class ProductsInitialState(val catalogMode: CatalogMode,
                           val isShoppingCartEnabled: Boolean,
                           val canAddOnlyOneItem: Boolean) {

    /**
     * Fields are combined with multiplier 31, and booleans count as 1 or 0. For example, a mode
     * hash of 2 with both flags true gives (2*31+1)*31+1 = 1954.
     */
    override fun hashCode(): Int {
        var result = catalogMode.hashCode()
        result = 31 * result + (if (isShoppingCartEnabled) 1 else 0)
        result = 31 * result + (if (canAddOnlyOneItem) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "InitialState(catalogMode=$catalogMode, isShoppingCartEnabled=$isShoppingCartEnabled, canAddOnlyOneItem=$canAddOnlyOneItem)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsInitialState) return false

        if (catalogMode != other.catalogMode) return false
        if (isShoppingCartEnabled != other.isShoppingCartEnabled) return false
        if (canAddOnlyOneItem != other.canAddOnlyOneItem) return false

        return true
    }
}
