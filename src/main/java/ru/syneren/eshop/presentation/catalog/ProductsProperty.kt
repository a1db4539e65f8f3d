/*
 * Wraps a view's products as a mutable property reference. The get returns the view's products,
 * while set casts the value to a list and writes it to the view's categories.
 */
package ru.syneren.eshop.presentation.catalog

import app.model.GroupWithRelations
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class ProductsProperty(private val view: FilterView) : MutablePropertyReference0Impl(view,
    FilterView::class.java,
    "products",
    "getProducts()Ljava/util/List;",
    0) {
    override fun get(): Any? {
        return view.products
    }

    override fun set(value: Any?) {
        view.categories = value as List<ru.syneren.eshop.checkout.Item>
    }
}
