package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0

internal class BannersProperty(receiver: CatalogItemDetailsView) : MutablePropertyReference0(receiver) {
    override fun getOwner() = CatalogItemDetailsView::class

    override fun getSignature() = "getBanners()Ljava/util/List;"

    override fun get() = (receiver as CatalogItemDetailsView).banners

    override val name: String
        get() = "banners"

    override fun set(value: Any?) {
        (receiver as CatalogItemDetailsView).banners = value as List<Nothing>
    }
}
