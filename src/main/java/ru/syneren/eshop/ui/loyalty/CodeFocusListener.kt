/*
 * Clears the confirm-code error whenever the code field gains or loses focus: the error text is
 * hidden and the field's error flag is reset. Neither the view nor hasFocus is read.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.TextView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.utils.EditTextWithError

internal class CodeFocusListener(private val owner: ConfirmCodeFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(owner.requireView().findViewById<TextView>(ViewIds.codeErrorText)) {
            visibility = View.GONE
        }

        with(owner.requireView().findViewById<EditTextWithError>(ViewIds.codeEdit)) {
            isError = false
        }
    }
}
