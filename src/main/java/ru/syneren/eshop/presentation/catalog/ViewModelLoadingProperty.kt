/*
 * Exposes CatalogItemDetailsView.isLoadingShowed as a mutable property reference bound to one
 * model instance. LoadingPropertyFactory creates a new one from the presenter's current model on
 * every call.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class ViewModelLoadingProperty(model: CatalogItemDetailsView) : MutablePropertyReference0(model) {
    override fun get(): Any? {
        return (receiver as CatalogItemDetailsView).isLoadingShowed
    }

    /**
     * Null or a non-Boolean value fails the cast and leaves the flag unchanged.
     */
    override fun set(value: Any?) {
        (receiver as CatalogItemDetailsView).isLoadingShowed = value as Boolean
    }

    override val name: String
        get() = "isLoadingShowed"

    override fun getSignature(): String {
        return "isLoadingShowed()Z"
    }

    override fun getOwner(): KDeclarationContainer {
        // The owner is CatalogItemDetailsView, the same type the receiver is cast to in get and
        // set.
        return Reflection.getOrCreateKotlinClass(CatalogItemDetailsView::class.java)
    }
}
