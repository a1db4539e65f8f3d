/*
 * Gives EnterDiscountNumberArgs serialization through LoyaltyInfoArgsSerializer from an instance
 * of this class.
 */
package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.KSerializer

class LoyaltyInfoArgsCompanion {

    fun serializer(): KSerializer<EnterDiscountNumberArgs> =
        LoyaltyInfoArgsSerializer
}
