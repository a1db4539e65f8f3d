/*
 * Turns CardMaskView callbacks into navigation from the enter-discount fragment: clear opens the
 * feedback screen with a true flag, and setCardMask opens code confirmation for the given mask.
 */
package ru.syneren.eshop.ui.loyalty

import app.model.DcCardMask
import ru.syneren.eshop.loyalty3.CardMaskView
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.feedback.FeedbackArgs

class DiscountNavigator(
    private val fragment: EnterDiscountNumberFragment
) : CardMaskView {

    override fun clear() {
        // Both navigations pass true for the two ArgsFragmentFeature flags.
        fragment.getScreen().navigateTo(
            ArgsFragmentFeature(
                FeedbackArgs(
                    true
                ), true, true
            )
        )
    }

    override fun setCardMask(discountMask: DcCardMask) {
        fragment.getScreen().navigateTo(
            ArgsFragmentFeature(
                ConfirmCodeArgs(
                    cardMask = discountMask
                ), true, true
            )
        )
    }
}
