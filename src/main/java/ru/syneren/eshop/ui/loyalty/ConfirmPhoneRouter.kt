/*
 * Turns the confirm-code presenter's navigation requests into calls on the fragment's router.
 */
package ru.syneren.eshop.ui.loyalty

import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.presentation.loyalty.ConfirmCodeRouter
import ru.syneren.eshop.ui.ArgsFragmentFeature as FragmentScreen

class ConfirmPhoneRouter(private val f: ConfirmCodeFragment) : ConfirmCodeRouter {
    override fun onLoadingShown() {
        // Reaching the loading state leaves this screen through router.exit().
        f.router.exit()
    }

    override fun showPhone(card: LoyaltyCard) {
        // Swaps the current screen for one built from LoyaltyCardArgs holding the card that was
        // passed in.
        f.router.replaceScreen(FragmentScreen(LoyaltyCardArgs(card), true, true))
    }
}
