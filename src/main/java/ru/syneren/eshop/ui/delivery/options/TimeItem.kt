/*
 * Time row of the conditions list. Equality and hash depend only on the wrapped field, so it never
 * equals a date row.
 */
package ru.syneren.eshop.ui.delivery.options

import ru.syneren.eshop.checkout.delivery.SimpleField

class TimeItem(override val field: SimpleField?) : Item() {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else (other is TimeItem && field == other.field)
    }

    override fun hashCode(): Int = field?.hashCode() ?: 0

    override fun toString(): String {
        return "Time(field=$field)"
    }
}
