package ru.syneren.eshop.ui.loyalty

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.CodeNumberStatus

class LoadingStateHolder(private val f: EnterPhoneNumberFragment) : CodeNumberStatus {

    private var isLoadingShowed: Boolean = false
    private var isCodeNumberValid = false

    override fun setCodeNumberValid(yes: Boolean) {
        f.requireView().findViewById<FrameLayout>(ViewIds.loadingIndicator).visibility = if(yes) View.VISIBLE else View.GONE
        f.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = !yes
        this@LoadingStateHolder.isCodeNumberValid = yes
    }

    override fun setLoadingShowed(yes: Boolean) {
        f.requireView().findViewById<TextView>(ViewIds.nextButton).isEnabled = yes
        this@LoadingStateHolder.isLoadingShowed = yes
    }

    override fun isCodeNumberValid(): Boolean {
        return isCodeNumberValid
    }

    override fun isLoadingShowed(): Boolean {
        return isLoadingShowed
    }

}
