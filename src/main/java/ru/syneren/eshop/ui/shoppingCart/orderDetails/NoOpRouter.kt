/*
 * An OrderDetailsAction with no members of its own, used by the details fragment as its view
 * methods.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails

import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsAction

class NoOpRouter internal constructor() : OrderDetailsAction
