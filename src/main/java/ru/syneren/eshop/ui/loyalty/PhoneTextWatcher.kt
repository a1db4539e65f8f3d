/*
 * Passes the field's full text to the presenter as the card number after every edit, with null
 * turned into an empty string; the other two callbacks are empty.
 */
package ru.syneren.eshop.ui.loyalty

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher(private val owner: ScanDiscountNumberFragment) : TextWatcher {
	
	override fun afterTextChanged(s: Editable?) {
		s?.toString().orEmpty().let { text -> owner.presenter.setCardNumber(text) }
	}
	
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}
	
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}
}
