/*
 * A bound mutable property reference over a CatalogItemDetailsView, reporting the name
 * isLoadingShowed and its getter signature. Get returns and set assigns the receiver's
 * isLoadingShowed, and set throws for a value that is null or not a Boolean.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0

internal class LoadingShownModelProperty(receiver: CatalogItemDetailsView) : MutablePropertyReference0(receiver) {
    override fun getOwner() = CatalogItemDetailsView::class

    override fun getSignature() = "isLoadingShowed()Z"

    override fun get() = (receiver as CatalogItemDetailsView).isLoadingShowed

    override val name: String
        get() = "isLoadingShowed"

    override fun set(value: Any?) {
        (receiver as CatalogItemDetailsView).isLoadingShowed = value as Boolean
    }
}
