/*
 * Exposes the filters property of a CatalogItemDetailsView receiver as a bound mutable property
 * reference reporting the name "banners", so code that takes a property reference can read and
 * write that list.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0

internal class BannersProperty(receiver: CatalogItemDetailsView) : MutablePropertyReference0(receiver) {
    override fun getOwner() = CatalogItemDetailsView::class

    override fun getSignature() = "getBanners()Ljava/util/List;"

    override fun get() = (receiver as CatalogItemDetailsView).filters

    override val name: String
        get() = "banners"

    override fun set(value: Any?) {
        (receiver as CatalogItemDetailsView).filters = value as List<Nothing>
    }
}
