/*
 * Reads and writes Toggle as a structure of two required strings, with propertyKey at index 0 and
 * propertyName at index 1. deserialize takes indices from the decoder until it reports completion,
 * records each element in a bit mask and throws MissingFieldException for any absent one.
 * serialize writes both strings in index order. The descriptor, the when branches and
 * childSerializers share that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ToggleSerializer : GeneratedSerializer<Toggle> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "ru.syneren.eshop.entity.catalog.CatalogFilter.Toggle", this, 2).apply {
        addElement("propertyKey", isOptional = false)
        addElement("propertyName", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): Toggle {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit 0x1 records propertyKey and 0x2 records propertyName; the later !! on the locals is
        // only reached when both bits are set, so each local then holds a decoded string.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        loop@ while (true) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                // All elements follow in declaration order
                -2 -> {
                    // Both strings are read in sequence without asking for indices, and then the
                    // loop ends.
                    local0 = input.decodeStringElement(desc, 0)
                    bitMask0 = bitMask0 or 0x1
                    local1 = input.decodeStringElement(desc, 1)
                    bitMask0 = bitMask0 or 0x2
                    break@loop
                }
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // A repeated propertyKey overwrites the earlier string; an index outside 0 and
                    // 1 falls through to UnknownFieldException.
                    local0 = input.decodeStringElement(desc, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeStringElement(desc, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Example: input with only propertyKey leaves bitMask0 at 0x1, so the next check throws
        // for propertyName.
        if ((bitMask0 and 0x1) == 0) throw MissingFieldException("propertyKey")
        if ((bitMask0 and 0x2) == 0) throw MissingFieldException("propertyName")
        return Toggle(
                propertyKey = local0!!,
                propertyName = local1!!
        )
    }

    override fun serialize(encoder: Encoder, obj: Toggle) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, obj.propertyKey)
        output.encodeStringElement(desc, 1, obj.propertyName)
        output.endStructure(desc)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            StringSerializer, StringSerializer)
}
