/*
 * Click listener that asks the enter-discount fragment's presenter to reset the card mask.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View

class RetryClickListener(
    private val fragment: EnterDiscountNumberFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.resetCardMask()
    }
}
