/*
 * Boolean check: receiverEmail must match OrderBlocksState.EMAIL_PATTERN, but only when the order
 * is received by another person.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ReceiverEmailValidityCheck(private val state: OrderBlocksState) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return !state.isReceivingByAnotherPerson || OrderBlocksState.EMAIL_PATTERN.matches(state.receiverEmail)
    }
}
