/*
 * Mutable property reference bound to one ProductsState. It reads and writes that state's
 * isLoadingShown flag by casting the stored receiver.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class LoadingShownProperty(state: ProductsState) : MutablePropertyReference0(state) {

    override fun get(): Any? = (receiver as ProductsState).isLoadingShown

    /**
     * Only a Boolean is accepted; null or any other type fails the cast.
     */
    override fun set(value: Any?) {

        (receiver as ProductsState).isLoadingShown = value as Boolean

    }

    override val name: String
        get() = "isLoadingShowed"

    override fun getOwner(): KDeclarationContainer = ProductsState::class

    override fun getSignature(): String = "isLoadingShowed()Z"

}
