/*
 * Mirrors the phone-entry presenter's loading and validity flags onto the loading indicator and
 * the next button.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.CodeNumberStatus

class LoadingStateHolder(private val f: EnterPhoneNumberFragment) : CodeNumberStatus {

    /**
     * Both setters write the next button's enabled state, so the button follows whichever property
     * was set last. For example, hiding the loader enables the button even while isPhoneValid is
     * false.
     */
    override var isLoadingShowed: Boolean = false
        set(yes) {

        // Views are updated before the field is stored, and requireView throws if the fragment has
        // no view at that moment.
        f.requireView().findViewById<FrameLayout>(ViewIds.loadingIndicator).visibility = if(yes) View.VISIBLE else View.GONE
        f.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = !yes
        field = yes
    }

    override var isPhoneValid: Boolean = false
        set(yes) {
        f.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = yes
        field = yes
    }

}
