/*
 * Text watcher that reports the final text of a receiver field to the AdditionalInfoBlockView as a
 * comment change.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.text.Editable
import android.text.TextWatcher
import kotlin.reflect.KProperty0
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

class ReceiverFieldTextWatcher(
    private val listener: AdditionalInfoBlockView,
    state: OrderBlocksState,
    property: KProperty0<*>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    /**
     * Only the after-change callback acts, so the listener gets one call per edit with the full
     * current text.
     */
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is reported as an empty string, so the listener never receives null.
        listener.onCommentChange(s?.toString().orEmpty())
    }
}
