/*
 * Sends the code field's whole current text to the presenter from onTextChanged on every change; a
 * null sequence is sent as an empty string.
 */
package ru.syneren.eshop.ui.loyalty

import android.text.Editable
import android.text.TextWatcher

class CodeTextWatcher(private val owner: ConfirmCodeFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val value = s?.toString().orEmpty()
        owner.presenter.onCodeChanged(value)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
