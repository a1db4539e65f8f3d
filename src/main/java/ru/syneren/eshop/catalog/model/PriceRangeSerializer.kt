/*
 * Reads and writes PriceRange as a two-element structure of integers, with min at index 0 and max
 * at index 1. deserialize loops over the indices the decoder reports, sets one bit per element
 * read and fails with MissingFieldException if either element is absent. serialize writes both
 * elements in index order. The descriptor, the when branches and childSerializers all depend on
 * that same order.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PriceRangeSerializer : GeneratedSerializer<PriceRange> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "ru.syneren.eshop.entity.catalog.CatalogFilter.PriceRange",
            this, 2).apply {
        addElement("min", isOptional = false)
        addElement("max", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): PriceRange {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var bitMask0 = 0
        // Locals start at 0, which is also a legal price, so only bitMask0 tells whether an
        // element was actually read.
        var local0 = 0
        var local1 = 0
        loop@ while (true) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                // All elements follow in declaration order
                -2 -> {
                    // This branch reads min then max with no further index lookups and leaves the
                    // loop, so it depends on the descriptor order above.
                    local0 = input.decodeIntElement(desc, 0)
                    bitMask0 = bitMask0 or 0x1
                    local1 = input.decodeIntElement(desc, 1)
                    bitMask0 = bitMask0 or 0x2
                    break@loop
                }
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    local0 = input.decodeIntElement(desc, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeIntElement(desc, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Example: input with only max = 500 leaves bitMask0 at 0x2, and 0x2 and 0x1 is 0, so this
        // throws for min.
        if ((bitMask0 and 0x1) == 0) throw MissingFieldException("min")
        if ((bitMask0 and 0x2) == 0) throw MissingFieldException("max")
        return PriceRange(
                min = local0,
                max = local1
        )
    }

    override fun serialize(encoder: Encoder, obj: PriceRange) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeIntElement(desc, 0, obj.min)
        output.encodeIntElement(desc, 1, obj.max)
        output.endStructure(desc)
    }

    public override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(IntSerializer, IntSerializer)
}
