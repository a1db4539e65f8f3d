/*
 * Lays out ReceivingTime as three serial elements whose indices 0, 1 and 2 map to daySpan,
 * startSpan and endSpan.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.data

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class ReceivingTimeDescriptor constructor(apiName: String) : PluginGeneratedSerialDescriptor(apiName, null, 3) {
    init {
        this.addElement("daySpan")
        this.addElement("startSpan")
        this.addElement("endSpan")
    }
}
