/*
 * Shows the confirm-code presenter's messages. Errors appear as snackbars anchored to the root
 * layout, and other states as visibility changes on the timer text, the repeat-SMS button and the
 * code error views.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.loyalty.ConfirmCodeMessageView
import ru.syneren.eshop.ui.utils.EditTextWithError

class ConfirmCodeView(private val f: ConfirmCodeFragment) : ConfirmCodeMessageView {

    override fun showLoadError() {
        Snackbar.make(f.requireView().findViewById<LinearLayout>(ViewIds.rootView), R.string.error_server, Snackbar.LENGTH_SHORT).show()
    }

    override fun showCodeTimerDone() {
        // Once the countdown ends, the timer text is swapped for the repeat-SMS button.
        f.requireView().findViewById<TextView>(ViewIds.codeTimerText).visibility = View.GONE
        f.requireView().findViewById<TextView>(ViewIds.repeatSMSButton).visibility = View.VISIBLE
    }

    override fun showCodeError() {
        // Shows the error label and marks the field as erroneous. Neither is reset anywhere in
        // this class.
        f.requireView().findViewById<TextView>(ViewIds.codeErrorText).visibility = View.VISIBLE
        f.requireView().findViewById<EditTextWithError>(ViewIds.codeEdit).setError(true)
    }

    override fun showCardNotFound() {
        Snackbar.make(f.requireView().findViewById<LinearLayout>(ViewIds.rootView), R.string.loyalty_card_not_found_by_phone, Snackbar.LENGTH_LONG).show()
    }

}
