/*
 * Opens a product from a string; the order screen passes a catalog item id.
 */
package ru.syneren.eshop.presentation.shoppingCart

interface ProductNavigator {
    fun openProduct(link: String)
}
