/*
 * Sealed base of the conditions list rows, each wrapping an optional field.
 */
package ru.syneren.eshop.ui.delivery.options

import ru.syneren.eshop.checkout.delivery.SimpleField

sealed class Item {
    abstract val field : SimpleField?
}
