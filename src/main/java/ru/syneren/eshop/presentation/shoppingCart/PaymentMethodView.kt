/*
 * Navigation target that ShoppingCartPresenter calls through its router. It opens item details,
 * cart items or a payment order, or clears fields.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.catalog.model.Entry
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.OrderWithRelations as Order

interface PaymentMethodView {
    fun showDetails(productId: String, selectedEntries: List<Entry>)
    fun showCartItems(items: List<CartItem>)
    fun showPaymentOrder(order: Order)
    fun clearFields()
}
