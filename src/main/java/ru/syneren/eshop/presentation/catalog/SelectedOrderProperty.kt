/*
 * Exposes a view's selected order as a mutable property reference whose get and set pass straight
 * through to the view. The set cast throws ClassCastException unless the value is an Order.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0Impl
import ru.syneren.eshop.entity.catalog.Order

private class SelectedOrderProperty(private val view: FilterView) :
    MutablePropertyReference0Impl(view, FilterView::class.java, "selectedOrder", "getSelectedOrder()Lru/syneren/eshop/entity/catalog/Order;", 0) {

    override fun set(value: Any?) {
        view.selectedOrder = value as Order
    }

    override fun get(): Any? {
        return view.selectedOrder
    }
}
