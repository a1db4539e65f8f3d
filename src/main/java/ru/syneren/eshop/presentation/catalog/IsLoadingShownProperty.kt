/*
 * Exposes ProductsState.isLoadingShown as a mutable property reference bound to one state
 * instance. Reads and writes of the flag go through KMutableProperty0.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class IsLoadingShownProperty(state: ProductsState) : MutablePropertyReference0(state) {
    override fun get(): Any? {
        return (receiver as ProductsState).isLoadingShown
    }

    /**
     * A null or non-Boolean value fails the cast and nothing is written.
     */
    override fun set(value: Any?) {
        (receiver as ProductsState).isLoadingShown = value as Boolean
    }

    /**
     * The reported name is isLoadingShowed, not the backing field's name, so anything looking the
     * property up by name must use this spelling.
     */
    override val name: String
        get() = "isLoadingShowed"

    override fun getSignature(): String {
        return "isLoadingShowed()Z"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ProductsState::class.java)
    }
}
