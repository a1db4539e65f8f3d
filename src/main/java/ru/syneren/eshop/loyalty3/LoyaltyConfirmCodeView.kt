/*
 * Callbacks the confirmation code screen implements to show a card's phone and loading.
 */
package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.loyalty2.LoyaltyCard

interface LoyaltyConfirmCodeView {

    fun showPhone(loyaltyCard: LoyaltyCard)
    fun onLoadingShown()
}
