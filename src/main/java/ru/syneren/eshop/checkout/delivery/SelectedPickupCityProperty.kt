/*
 * Bound property reference for selectedPickupCity on an OrderBlocksState. Unlike the string-valued
 * references here, its JVM signature returns a City object, and get() reads it live.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class SelectedPickupCityProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? = (receiver as OrderBlocksState).selectedPickupCity
    override val name: String get() = "selectedPickupCity"
    override fun getOwner(): KDeclarationContainer = OrderBlocksState::class
    override fun getSignature(): String = "getSelectedPickupCity()Lru/syneren/eshop/entity/shops/City;"
}
