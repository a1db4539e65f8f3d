/*
 * Mirrors the confirm-code presenter's state into the screen: a countdown label, the next button
 * and a loading overlay. Every setter writes the views before it stores the field. isCodeValid and
 * isLoadingShowed both set the next button, so whichever is written last decides whether it is
 * enabled.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.ConfirmCodeViewState

class CodeTimerView(private val owner: ConfirmCodeFragment) : ConfirmCodeViewState{

    override var timerValue: Long = 0
        get() = field
        set(value) {
            // Only positive values reach the label; setting 0 stores 0 but leaves the last text
            // shown, for example the text for 1.
            if (value > 0) {
                with(owner.requireView().findViewById<TextView>(ViewIds.codeTimerText)) {
                    // The seconds are passed as a string argument into the code_timer_sec format.
                    text = owner.context!!.getString(R.string.code_timer_sec, value.toString())
                }
            }
            field = value
        }

    override var isCodeValid: Boolean = false
        get() = field
        set(value) {
            owner.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = value
            field = value
        }

    override var isLoadingShowed: Boolean = false
        get() = field
        set(value) {
            with(owner.requireView().findViewById<FrameLayout>(ViewIds.loadingIndicator)) {
                visibility = if (value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            owner.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = !value

            field = value
        }
}
