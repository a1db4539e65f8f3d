/*
 * Receiver-bound property reference for deliveryAddress on an OrderBlocksState. get() casts the
 * stored receiver and returns whatever address string it currently holds.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class DeliveryAddressProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? = (receiver as OrderBlocksState).deliveryAddress
    override val name: String get() = "deliveryAddress"
    override fun getOwner(): KDeclarationContainer = OrderBlocksState::class
    override fun getSignature(): String = "getDeliveryAddress()Ljava/lang/String;"
}
