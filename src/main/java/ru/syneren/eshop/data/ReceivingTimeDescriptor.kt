package ru.syneren.eshop.data

import kotlinx.serialization.internal.SerialClassDescImpl

internal class ReceivingTimeDescriptor constructor(apiName: String) : SerialClassDescImpl(apiName) {
    init {
        this.addElement("daySpan")
        this.addElement("startSpan")
        this.addElement("endSpan")
    }
}
