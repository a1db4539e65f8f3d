/*
 * Forwards each checked-state change of a compound button to the owning ConditionsBlockView's
 * onDeliveryReceivingCheckedChange.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.widget.CompoundButton

internal class CheckedChangeListener(
    private val owner: ConditionsBlockView
): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.onDeliveryReceivingCheckedChange(isChecked)
    }
}
