/*
 * A bound mutable property reference over a FilterPropertiesView that reports the name
 * isLoadingShowed and the signature isLoadingShowed()Z. Its get and set use the receiver's
 * isLoading, and set throws on a null or non-Boolean value.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0

internal class LoadingShownStateProperty(receiver: FilterPropertiesView) : MutablePropertyReference0(receiver) {
    override fun getOwner() = FilterPropertiesView::class

    override fun getSignature() = "isLoadingShowed()Z"

    override fun get() = (receiver as FilterPropertiesView).isLoading

    override val name: String
        get() = "isLoadingShowed"

    override fun set(value: Any?) {
        (receiver as FilterPropertiesView).isLoading = value as Boolean
    }
}
