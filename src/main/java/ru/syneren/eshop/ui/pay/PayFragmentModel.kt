/*
 * Empty OrderDetailsEvents implementation that PayFragment uses as its view state.
 */
package ru.syneren.eshop.ui.pay

import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsEvents

public class PayFragmentModel internal constructor() : OrderDetailsEvents {

}
