/*
 * A property reference bound to one OrderBlocksState whose get returns that object's current floor
 * value.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0Impl

internal class FloorProperty(
  private val __outer: OrderBlocksState
) : PropertyReference0Impl(__outer, OrderBlocksState::class.java, "floor",
    "getFloor()Ljava/lang/String;", 0) {
  override fun get(): Any? = __outer.floor
}
