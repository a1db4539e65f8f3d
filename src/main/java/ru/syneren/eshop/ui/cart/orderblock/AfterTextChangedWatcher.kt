/*
 * Adapts TextWatcher to one callback run after every edit; the before and during hooks do nothing.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(
    private val callback: (String) -> Unit
) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        // A null Editable becomes an empty string.
        callback(text?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
