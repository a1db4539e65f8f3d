/*
 * Forwards each checked-state change of a compound button to target.onAnotherPersonCheckedChange,
 * ignoring which button changed.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.widget.CompoundButton

internal class CheckedChangeListener2(private val target: ReceivingConditionsView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        target.onAnotherPersonCheckedChange(isChecked)
    }
}
