/*
 * Handles the resend-SMS tap: it hides the resend button, shows the code timer, then asks the
 * fragment's code presenter to send the code again.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.TextView
import ru.syneren.eshop.ViewIds

class RepeatSmsClickListener(private val fragment: ConfirmCodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireView().findViewById<TextView>(ViewIds.repeatSMSButton)
            .visibility = View.GONE
        fragment.requireView().findViewById<TextView>(ViewIds.codeTimerText)
            .visibility = View.VISIBLE

        fragment.codePresenter.resendCode()
    }
}
