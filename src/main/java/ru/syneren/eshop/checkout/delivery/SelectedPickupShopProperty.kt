/*
 * Bound reference to OrderBlocksState.selectedPickupShop: get reads the property from the captured
 * receiver on every call, while the name, owner class and JVM getter signature describe it to
 * Kotlin reflection.
 */
package ru.syneren.eshop.checkout.delivery

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SelectedPickupShopProperty(receiver: OrderBlocksState) : PropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as OrderBlocksState).selectedPickupShop
    }

    override val name: String
        get() = "selectedPickupShop"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(OrderBlocksState::class.java)

    override fun getSignature(): String =
        "getSelectedPickupShop()Lru/syneren/eshop/entity/shoppingCart/ShopWithRelations;"
}
