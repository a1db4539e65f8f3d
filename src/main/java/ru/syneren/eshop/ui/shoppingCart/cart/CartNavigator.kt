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
        fragment.screen.b(
            ArgsFragmentFeature(
                OrderCreationArgs(products),
                shouldRemoveOnBack = true,
                isBackLoops = true
            )
        )
    }

    override fun showPaymentOrder(recentOrder: OrderWithRelations) {
        fragment.screen.b(ArgsFragmentFeature(OrderDetailsArgs(recentOrder), shouldRemoveOnBack = true, isBackLoops = true))
    }

    override fun clearFields() {
        fragment.screen.b(ArgsFragmentFeature(OrdersFragmentArgs(), isBackLoops = true, shouldRemoveOnBack = true))
    }

    override fun showDetails(catalogItemId: String, selectedEntries: List<Entry>) {
        fragment.screen.b(
            ArgsFragmentFeature(
                CatalogItemDetailsArgs(
                    catalogItemId = catalogItemId,
                    entries = selectedEntries,
                    cartContext = true
                ),
                shouldRemoveOnBack = true, isBackLoops = true
            )
        )
    }
}
