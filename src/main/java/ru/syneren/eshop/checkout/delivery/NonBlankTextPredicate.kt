/*
 * Zero-argument function that returns whether the receiver's floor text contains any
 * non-whitespace character.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.Lambda

internal class NonBlankTextPredicate(private val receiver: OrderBlocksState): Lambda<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean {
        return receiver.floor.isNotBlank()
    }
}
