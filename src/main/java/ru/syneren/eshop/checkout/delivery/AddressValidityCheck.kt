/*
 * Zero-argument Boolean check on an OrderBlocksState: it fails only when the order is received by
 * another person and isPhoneValid rejects receiverPhone.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AddressValidityCheck(private val state: OrderBlocksState) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        if (state.isReceivingByAnotherPerson) {
            if (!state.isPhoneValid(state.receiverPhone)) {
                return false
            }
        }
        return true
    }
}
