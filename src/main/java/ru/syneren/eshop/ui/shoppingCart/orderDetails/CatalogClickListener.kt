/*
 * Opens a product's details from the order details screen by having the fragment's router navigate
 * to the catalog item details screen for the given id.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails

import ru.syneren.eshop.presentation.shoppingCart.ProductNavigator
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs

class CatalogClickListener(private val fragment: OrderDetailsFragment) : ProductNavigator {
    override fun openProduct(catalogItemId: String) {
        fragment.router.navigateTo(ArgsFragmentFeature(CatalogItemDetailsArgs(catalogItemId, emptyList(), true), true, true))
    }
}
