/*
 * Shows the card mask on the enter-discount screen: setting cardMask writes a confirmation string,
 * built with the mask's phone, into the card mask text view.
 */
package ru.syneren.eshop.ui.loyalty

import android.widget.TextView
import app.model.DcCardMask
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.CardMaskViewState

class CardMaskHolder(
    private val fragment: EnterDiscountNumberFragment
) : CardMaskViewState{

    override var cardMask: DcCardMask? = null
        set(cardMask) {
        // A null mask leaves the text as it was but is still stored, and a non-null one needs the
        // fragment's view to exist.
        cardMask?.let { dcCardMask ->
            fragment.requireView().findViewById<TextView>(ViewIds.cardMaskView).text =
                fragment.requireView().findViewById<TextView>(ViewIds.cardMaskView).context.getString(R.string.discount_confirm_phone, dcCardMask.maskPhone)
        }
        field = cardMask
    }


}
