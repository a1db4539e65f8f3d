/*
 * Click listener that forwards every click to its owner's selectCity(), ignoring the view.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.view.View

internal class OrderSubmitClickListener(
    private val owner: CourierDeliveryAddressBlock
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.selectCity()
    }
}
