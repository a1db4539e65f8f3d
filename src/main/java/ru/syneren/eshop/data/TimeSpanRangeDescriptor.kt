/*
 * Two-element serial descriptor, startSpan at index 0 and endSpan at index 1, the indices
 * TimeSpanRangeSerializer reads and writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.data

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class TimeSpanRangeDescriptor(serialName: String) : PluginGeneratedSerialDescriptor(serialName, null, 2) {
    init {
        addElement("startSpan")
        addElement("endSpan")
    }
}
