/*
 * Exposes ProductsState.isInFavorites as a mutable property reference bound to one state instance.
 * Callers can then get and set the flag through KMutableProperty0. Reads return the field boxed as
 * Any?.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class IsInFavoritesProperty(state: ProductsState) : MutablePropertyReference0(state) {
    override fun get(): Any? {
        return (receiver as ProductsState).isInFavorites
    }

    /**
     * The cast requires a Boolean, so null or any other type throws ClassCastException or
     * NullPointerException.
     */
    override fun set(value: Any?) {
        (receiver as ProductsState).isInFavorites = value as Boolean
    }

    override val name: String
        get() = "isInFavorites"

    override fun getSignature(): String {
        return "isInFavorites()Z"
    }

    override fun getOwner(): KDeclarationContainer {
        // The owner reported to reflection is ProductsState, matching the receiver's type.
        return Reflection.getOrCreateKotlinClass(ProductsState::class.java)
    }
}
