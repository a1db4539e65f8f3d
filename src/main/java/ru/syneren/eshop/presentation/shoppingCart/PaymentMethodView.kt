package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.model.catalog.ProductOption
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.model.order.Order

interface PaymentMethodView {
    fun showDetails(productId: String, options: List<ProductOption>)
    fun showCartItems(items: List<CartItem>)
    fun showPaymentOrder(order: Order)
    fun clearFields()
}
