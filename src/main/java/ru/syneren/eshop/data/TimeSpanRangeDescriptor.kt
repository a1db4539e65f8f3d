package ru.syneren.eshop.data

import kotlinx.serialization.internal.SerialClassDescImpl

class TimeSpanRangeDescriptor(serialName: String) : SerialClassDescImpl(serialName) {
    init {
        addElement("startSpan")
        addElement("endSpan")
    }
}
