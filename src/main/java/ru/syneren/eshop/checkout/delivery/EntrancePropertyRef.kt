/*
 * Holds an OrderBlocksState and reads its entrance through get(), next to fixed name, owner class
 * and getter-signature strings.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.reflect.KClass

internal class EntrancePropertyRef(private val receiver: OrderBlocksState) : Any() {
  fun getName(): String = "entrance"

  fun getOwner(): KClass<OrderBlocksState> = OrderBlocksState::class

  fun getSignature(): String = "getEntrance()Ljava/lang/String;"

  fun `get`(): String = receiver.entrance
}
