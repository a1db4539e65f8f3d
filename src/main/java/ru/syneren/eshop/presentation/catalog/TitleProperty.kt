/*
 * Exposes a view's title as a mutable property reference that reads and writes it directly. The
 * set cast requires the value to be a String.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class TitleProperty(private val view: FilterView) : MutablePropertyReference0Impl(view, FilterView::class.java,
    "title", "getTitle()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return view.title
    }

    override fun set(value: Any?) {
        view.title = value as String
    }
}
