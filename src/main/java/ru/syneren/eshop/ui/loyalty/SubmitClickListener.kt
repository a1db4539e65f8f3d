/*
 * Submit handler that takes focus off the card-number field, hides the keyboard, and leaves
 * validation and sending to presenter.submitIfValid.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.utils.EditTextWithError

internal class SubmitClickListener(private val owner: ScanDiscountNumberFragment) : View.OnClickListener {
	
	override fun onClick(v: View) {
		owner.requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).clearFocus()
		owner.hideKeyboardFor()
		owner.presenter.submitIfValid()
	}
}
