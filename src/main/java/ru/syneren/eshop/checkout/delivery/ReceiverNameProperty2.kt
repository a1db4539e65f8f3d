/*
 * A property reference bound to one OrderBlocksState; each get call reads that object's current
 * receiverName.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0Impl

internal class ReceiverNameProperty2(
  private val __outer: OrderBlocksState
) : PropertyReference0Impl(__outer, OrderBlocksState::class.java, "receiverName",
    "getReceiverName()Ljava/lang/String;", 0) {
  override fun get(): Any? = __outer.receiverName
}
