/*
 * A bound mutable property reference over a FilterPropertiesView for its remains list, reporting
 * the name remains and the signature getRemains. Set casts to a list of RemainsInCity without
 * checking, so element types are not verified at that point.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import ru.syneren.eshop.catalog.model.RemainsInCity as ItemRemains

internal class RemainsProperty(receiver: FilterPropertiesView) : MutablePropertyReference0(receiver) {
    override fun getOwner() = FilterPropertiesView::class

    override fun getSignature() = "getRemains()Ljava/util/List;"

    override fun get() = (receiver as FilterPropertiesView).remains

    override val name: String
        get() = "remains"

    override fun set(value: Any?) {
        (receiver as FilterPropertiesView).remains = value as List<ItemRemains>
    }
}
