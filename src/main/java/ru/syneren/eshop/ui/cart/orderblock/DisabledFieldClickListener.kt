/*
 * Reports a click on a disabled field to the owning ReceivingConditionsView. It passes the block's
 * weight along with bound references to the state's selected pickup date and time.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.view.View
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.PickupConditions

internal class DisabledFieldClickListener(
    private val owner: ReceivingConditionsView,
    private val block: PickupConditions,
    private val state: OrderBlocksState
): View.OnClickListener {

    override fun onClick(v: View) {
        owner.run {
            // The references are bound to the state captured at construction, so reading them
            // later yields that state's values.
            disabledFieldClick.invoke(block.weight, listOf(
                state::selectedPickupDate,
                state::selectedPickupTime
            ))
        }
    }
}
