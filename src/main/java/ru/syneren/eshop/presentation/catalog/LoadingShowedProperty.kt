/*
 * Exposes a view's loading flag as a mutable property reference whose get and set go straight to
 * the view. The set cast throws unless the value is a Boolean.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class LoadingShowedProperty(private val view: FilterView) : MutablePropertyReference0Impl(view,
    FilterView::class.java, "isLoadingShowed", "isLoadingShowed()Z", 0) {
    override fun get(): Any? {
        return view.isLoadingShowed
    }

    override fun set(value: Any?) {
        view.isLoadingShowed = value as Boolean
    }
}
