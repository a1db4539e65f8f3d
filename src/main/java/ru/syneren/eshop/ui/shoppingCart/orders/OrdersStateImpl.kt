/*
 * An OrdersMarker with no members, which the fragment hands to its base class.
 */
package ru.syneren.eshop.ui.shoppingCart.orders

import ru.syneren.eshop.presentation.shoppingCart.OrdersMarker

class OrdersStateImpl : OrdersMarker {



}
