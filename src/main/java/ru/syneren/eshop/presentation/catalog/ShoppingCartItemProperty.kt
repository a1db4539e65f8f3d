/*
 * Exposes ProductsState.cartItem as a mutable property reference named shoppingCartItem, bound to
 * one state instance. The current cart entry can then be read and replaced through
 * KMutableProperty0.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.syneren.eshop.checkout.CartItem

internal class ShoppingCartItemProperty(state: ProductsState) : MutablePropertyReference0(state) {
    override fun get(): Any? {
        return (receiver as ProductsState).cartItem
    }

    /**
     * Null is accepted and clears the entry. Any value that is not a CartItem throws
     * ClassCastException before anything is written.
     */
    override fun set(value: Any?) {
        (receiver as ProductsState).cartItem = value as CartItem?
    }

    override val name: String
        get() = "shoppingCartItem"

    override fun getSignature(): String {
        return "getShoppingCartItem()Lru/syneren/eshop/entity/shoppingCart/ShoppingCart\$Item;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ProductsState::class.java)
    }
}
