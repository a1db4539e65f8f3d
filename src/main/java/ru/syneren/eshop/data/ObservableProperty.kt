/*
 * Property delegate that loads its value lazily through init on first read and, on every
 * assignment, caches the new value and passes it to onSet.
 */
package ru.syneren.eshop.data

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableProperty<T>(
        private val onSet: (T) -> Unit,
        private val init: () -> T
): ReadWriteProperty<Any?, T> {
    /** As CheckoutStorage names them: [get] reads the stored value once, [set] stores each new one. */
    constructor(get: () -> T, set: (T) -> Unit, @Suppress("UNUSED_PARAMETER") vararg named: Unit) : this(set, get)

    private var value: T? = null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        onSet(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Null marks not-yet-loaded, so a null from init or a null assignment makes the next read
        // call init again.
        if (value == null) {
            value = init()
        }

        @Suppress("UNCHECKED_CAST")
        return value as T
    }

}
