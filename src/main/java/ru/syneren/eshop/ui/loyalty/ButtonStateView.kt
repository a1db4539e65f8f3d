/*
 * Keeps the loading and resend flags for the card-number screen and mirrors each write into its
 * views. Both setters write the same next button's enabled state, so the last assignment wins:
 * loading set to true disables the button, and a later isResendEnabled set to true enables it
 * again.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.ConfirmCodeState

class ButtonStateView(private val owner: ScanDiscountNumberFragment) : ConfirmCodeState {

	override var isLoadingShowed: Boolean = false
		get() = field
		set(value) {
			// requireView throws IllegalStateException when the fragment has no view, and the
			// field is stored only after the views change, so a failed write leaves the old value
			// in place.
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
	
	override var isResendEnabled: Boolean = false
		get() = field
		set(value) {
			owner.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = value
			
			field = value
		}
	
}
