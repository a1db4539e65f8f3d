/*
 * View state that ShoppingCartPresenter reads and writes: a loading flag, a total, the chosen
 * order and the cart lines.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.OrderWithRelations as Order

interface OrdersView {

    var isOrderLoadingShowed: Boolean

    var totalPrice: Float

    var selectedOrder: Order?

    var items: List<CartItem>
}
