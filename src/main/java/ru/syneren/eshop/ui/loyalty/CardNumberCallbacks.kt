/*
 * Applies presenter results to the card-number screen: it clears focus from the number field,
 * fills the field in and enables the next button, or shows a short snackbar.
 */
package ru.syneren.eshop.ui.loyalty

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.ConfirmCodeView
import ru.syneren.eshop.ui.utils.EditTextWithError

class CardNumberCallbacks(private val owner: ScanDiscountNumberFragment) : ConfirmCodeView {

	override fun showCodeSent() {
		owner.requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).clearFocus()
	}

	/**
	 * Fills the field with the received number and enables the next button in the same call.
	 */
	override fun showMessage(cardNumber: String) {
		owner.requireView().findViewById<EditTextWithError>(ViewIds.numberEdit).setText(cardNumber)
		owner.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = true
	}

    /**
     * Shows the card-not-found message in a short snackbar anchored at snackRoot.
     */
    override fun hideLoading() {
		Snackbar.make(owner.requireView().findViewById(ViewIds.snackRoot), R.string.error_card_not_found, Snackbar.LENGTH_SHORT).show()
	}

	override fun showError() {
		Snackbar.make(owner.requireView().findViewById(ViewIds.snackRoot), R.string.error_server, Snackbar.LENGTH_SHORT).show()
	}
}
