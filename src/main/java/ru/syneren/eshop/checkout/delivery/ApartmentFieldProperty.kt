/*
 * Receiver-bound reflective reference to the apartment property of one OrderBlocksState. Each
 * get() call reads the live value, not a snapshot.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ApartmentFieldProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? = (receiver as OrderBlocksState).apartment
    override val name: String get() = "apartment"
    override fun getOwner(): KDeclarationContainer = OrderBlocksState::class
    override fun getSignature(): String = "getApartment()Ljava/lang/String;"
}
