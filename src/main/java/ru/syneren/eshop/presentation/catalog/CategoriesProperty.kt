/*
 * Wraps a CatalogItemDetailsView as a bound mutable property reference reporting the name
 * "categories". Its get and set go straight to the receiver's products property, and set uses an
 * unchecked list cast.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0

internal class CategoriesProperty(receiver: CatalogItemDetailsView) : MutablePropertyReference0(receiver) {
    override fun getOwner() = CatalogItemDetailsView::class

    override fun getSignature() = "getCategories()Ljava/util/List;"

    override fun get() = (receiver as CatalogItemDetailsView).products

    override val name: String
        get() = "categories"

    override fun set(value: Any?) {
        (receiver as CatalogItemDetailsView).products = value as List<Nothing>
    }
}
