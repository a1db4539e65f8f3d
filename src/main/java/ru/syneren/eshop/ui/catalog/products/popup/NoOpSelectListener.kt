/*
 * Holds a do-nothing selection callback that accepts any item type.
 */
package ru.syneren.eshop.ui.catalog.products.popup

internal object NoOpSelectListener {
    val NO_OP: (Int, Any?) -> Unit = { _: Int, any: Any? -> }
}
