/*
 * Reads intercomNumber from the wrapped OrderBlocksState on every get() call, alongside fixed
 * name, owner and signature metadata.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.reflect.KClass

internal class IntercomNumberPropertyRefAlt(private val receiver: OrderBlocksState) : Any() {
  fun getName(): String = "intercomNumber"

  fun getOwner(): KClass<OrderBlocksState> = OrderBlocksState::class

  fun getSignature(): String = "getIntercomNumber()Ljava/lang/String;"

  fun `get`(): String = receiver.intercomNumber
}
