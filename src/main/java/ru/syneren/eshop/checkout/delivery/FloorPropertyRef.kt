/*
 * Wraps an OrderBlocksState: get() returns its floor, and the other methods return a constant
 * name, owner class and JVM signature.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.reflect.KClass

internal class FloorPropertyRef(private val receiver: OrderBlocksState) : Any() {
  fun getName(): String = "floor"

  fun getOwner(): KClass<OrderBlocksState> = OrderBlocksState::class

  fun getSignature(): String = "getFloor()Ljava/lang/String;"

  fun `get`(): String = receiver.floor
}
