/*
 * Tells the owning AdditionalInfoBlockView that a validatable field was used, but only when its
 * view loses focus.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.view.View
import kotlin.reflect.KProperty0
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal class FocusLossListener(
    private val owner: AdditionalInfoBlockView,
    state: OrderBlocksState,
    private val property: KProperty0<*>
): View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            owner.onValidatableFieldUsed(property)
        }
    }
}
