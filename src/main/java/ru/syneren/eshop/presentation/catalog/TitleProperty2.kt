/*
 * A bound mutable property reference over a CatalogItemDetailsView for its title. Get reads and
 * set writes title, and set throws on a null or non-String value.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0

internal class TitleProperty2(receiver: CatalogItemDetailsView) : MutablePropertyReference0(receiver) {
    override fun getOwner() = CatalogItemDetailsView::class

    override fun getSignature() = "getTitle()Ljava/lang/String;"

    override fun get() = (receiver as CatalogItemDetailsView).title

    override val name: String
        get() = "title"

    override fun set(value: Any?) {
        (receiver as CatalogItemDetailsView).title = value as String
    }
}
