package ru.syneren.eshop.presentation

/** A value one screen leaves for another (a DI singleton, e.g. the scanned card number or the selected filters). */
open class ValueHolder<T> {
    /**
     * Null until a screen leaves a value; null means nothing was left.
     */
    var value: T? = null
}
