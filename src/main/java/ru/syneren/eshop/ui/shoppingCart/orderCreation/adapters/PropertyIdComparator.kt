/*
 * Matches two EndedCatalogItem values only by their catalogItem id, so items that differ in any
 * other field still count as the same property.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import ru.syneren.eshop.checkout.EndedCatalogItem

object PropertyIdComparator {
    
    fun isSameProperty(oldItem: EndedCatalogItem, newItem: EndedCatalogItem): Boolean {
        return oldItem.catalogItem.id == newItem.catalogItem.id
    }
}
