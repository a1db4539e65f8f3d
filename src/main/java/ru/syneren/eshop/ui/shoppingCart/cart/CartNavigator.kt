/*
 * Turns presenter navigation requests into transitions on the cart fragment's router. Every method
 * wraps an argument object in ArgsFragmentFeature with the same two true flags, so each target
 * screen is opened the same way and only the argument object differs. Nothing here keeps state;
 * each call navigates at once.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import ru.syneren.eshop.catalog.model.Entry
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.OrderWithRelations
import ru.syneren.eshop.presentation.shoppingCart.PaymentMethodView
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.orderCreation.OrderCreationArgs
import ru.syneren.eshop.ui.shoppingCart.orderDetails.OrderDetailsArgs
import ru.syneren.eshop.ui.shoppingCart.orders.OrdersFragmentArgs

class CartNavigator(
    private val fragment: ShoppingCartFragment
) : PaymentMethodView {

    override fun showCartItems(products: List<CartItem>) {
        // The full list of cart items is handed to the order creation screen.
        fragment.router.navigateTo(
            ArgsFragmentFeature(
                OrderCreationArgs(products),
                true,
                true
            )
        )
    }

    override fun showPaymentOrder(recentOrder: OrderWithRelations) {
        fragment.router.navigateTo(ArgsFragmentFeature(OrderDetailsArgs(recentOrder), true, true))
    }

    /**
     * Clearing fields is handled by opening the orders list, built with empty arguments.
     */
    override fun clearFields() {
        fragment.router.navigateTo(ArgsFragmentFeature(OrdersFragmentArgs(), true, true))
    }

    /**
     * Details open with isFromShoppingCart set and carry the entries already chosen for this item.
     */
    override fun showDetails(catalogItemId: String, selectedEntries: List<Entry>) {
        fragment.router.navigateTo(
            ArgsFragmentFeature(
                CatalogItemDetailsArgs(
                    catalogItemId = catalogItemId,
                    selectedEntries = selectedEntries,
                    isFromShoppingCart = true
                ),
                true, true
            )
        )
    }
}
