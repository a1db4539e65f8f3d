/*
 * Hand-written mutable property reference bound to one FilterView. It reads and writes that view's
 * isFiltersAndSortVisible flag, and its name, owner and JVM signature describe that property.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class FiltersVisibleProperty(state: FilterView) : MutablePropertyReference0(state) {

    override fun get(): Any? {

        return (receiver as FilterView).isFiltersAndSortVisible

    }

    /**
     * The value must be a Boolean; null or any other type fails the cast.
     */
    override fun set(value: Any?) {

        (receiver as FilterView).isFiltersAndSortVisible = value as Boolean

    }

    override val name: String
        get() = "isFiltersAndSortVisible"

    override fun getOwner(): KDeclarationContainer = FilterView::class

    override fun getSignature(): String = "isFiltersAndSortVisible()Z"

}
