package ru.syneren.eshop.ui.cart.orderblock

import android.view.View
import kotlin.reflect.KProperty0

// Reports the field as used once its input loses focus.
internal class FocusLostListener(
    private val courierBlock: CourierDeliveryAddressBlock,
    private val callback: KProperty0<String>
) : View.OnFocusChangeListener {
    /**
     * Gaining focus does nothing; every loss of focus reports the property again.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            courierBlock.onValidatableFieldUsed(callback)
        }
    }
}
