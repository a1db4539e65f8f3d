/*
 * Passes the presenter's items to the fragment. Setting items submits them to productsAdapter,
 * shows the empty view only for an empty list, toggles the clear menu item and keeps a copy for
 * the getter.
 */
package ru.syneren.eshop.ui.display

import android.view.View
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.presentation.catalog.CartItemsHolder

class FavoriteProductsListView(val fragment: FavoriteProductsFragment): CartItemsHolder {
    private var products: List<CartItem> = emptyList()

    override var items: List<CartItem>
        set(items) {
        fragment.productsAdapter.submitList(items)
        fragment.requireView()
            .findViewById<View>(ViewIds.emptyView)
            .apply {
                visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        fragment.applyClearVisible(!items.isNullOrEmpty())
        products = items.orEmpty()
    }

        get() {
        return products
    }
}
