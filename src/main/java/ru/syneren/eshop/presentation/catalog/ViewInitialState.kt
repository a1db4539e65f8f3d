/*
 * Read-only value holding the one-item-add flag, the shopping cart flag and the catalog mode,
 * built by ProductsPresenter from configuration. Hand-written equals, hashCode and toString
 * compare, hash and print all three fields.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.CatalogMode

class ViewInitialState(val isOnlyOneItemAdd: Boolean,
                       val isEnableShoppingCart: Boolean,
                       val catalogMode: CatalogMode) {

    /**
     * Booleans count as 1 or 0 with multiplier 31. For example, true, false and a mode hash of 5
     * give (1*31+0)*31+5 = 966.
     */
    override fun hashCode(): Int {
        var result = if (isOnlyOneItemAdd) 1 else 0
        result = 31 * result + (if (isEnableShoppingCart) 1 else 0)
        result = 31 * result + catalogMode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewInitialState) return false

        if (isOnlyOneItemAdd != other.isOnlyOneItemAdd) return false
        if (isEnableShoppingCart != other.isEnableShoppingCart) return false
        if (catalogMode != other.catalogMode) return false

        return true
    }


    override fun toString(): String {
        return "InitialState(isOnlyOneItemAdd=$isOnlyOneItemAdd, isEnableShoppingCart=$isEnableShoppingCart, catalogMode=$catalogMode)"
    }
}
