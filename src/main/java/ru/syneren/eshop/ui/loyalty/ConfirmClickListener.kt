/*
 * Click listener that asks the enter-discount fragment's presenter to save the card mask.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View

class ConfirmClickListener(
    private val fragment: EnterDiscountNumberFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter.saveCardMask()
    }
}
