/*
 * Hand-written kotlinx.serialization serializer for MenuItem2 with three elements: a required enum
 * type, a required title and an optional icon. serialize always writes type and title, and writes
 * icon only when it is non-null or the format asks for defaults. deserialize reads the element
 * indices the decoder reports, stores each value and marks it in a bit mask, then builds the item.
 * The indices 0 to 2 must mean the same element in the descriptor, childSerializers, serialize and
 * deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object MenuItemSerializer : GeneratedSerializer<MenuItem2> {

    /**
     * Elements are added in index order. The boolean flags only icon as optional; a missing type
     * or title is rejected at the end of deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.eshop.Configuration.MenuItem", this, 3).apply {
            addElement("type", false)
            addElement("title", false)
            addElement("icon", true)
        }

    /**
     * Same order as the descriptor, with a nullable wrapper for icon.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        EnumSerializer(MainSection::class),
        StringSerializer,
        makeNullable(StringSerializer)
    )

    override fun serialize(encoder: Encoder, value: MenuItem2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, EnumSerializer(MainSection::class), value.type)
        output.encodeStringElement(descriptor, 1, value.title)
        // For example, an item with a null icon writes only type and title unless
        // shouldEncodeElementDefault returns true for index 2.
        if (value.icon != null || output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.icon)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MenuItem2 {
        val input = decoder.beginStructure(descriptor)
        var type: MainSection? = null
        var title: String? = null
        var icon: String? = null
        // Bit mask of the elements already read
        var seen = 0
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break@loop
            // READ_ALL: the format delivers every element once, in declaration order
            val readAll = index == -2
            if (!readAll && index != 0 && index != 1 && index != 2) {
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                val serializer = EnumSerializer(MainSection::class)
                // If type has already been read, the earlier value is handed to the decoder as the
                // previous value; otherwise it is decoded fresh.
                type = if ((seen and 1) != 0) {
                    input.decodeSerializableElement(descriptor, 0, serializer, type)
                } else {
                    input.decodeSerializableElement(descriptor, 0, serializer)
                }
                seen = seen or 1
            }
            if (readAll || index == 1) {
                title = input.decodeStringElement(descriptor, 1)
                seen = seen or 2
            }
            if (readAll || index == 2) {
                icon = if ((seen and 4) != 0) {
                    input.decodeNullableSerializableElement(descriptor, 2, makeNullable(StringSerializer), icon)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 2, makeNullable(StringSerializer))
                }
                seen = seen or 4
            }
            // In read-all mode a single pass has handled every element, so the loop stops without
            // waiting for DECODE_DONE.
            if (readAll) break@loop
        }
        input.endStructure(descriptor)
        // Only icon may be absent and stays null; for example, input holding only a title fails
        // with MissingFieldException for type.
        return MenuItem2(
            type ?: throw MissingFieldException("type"),
            title ?: throw MissingFieldException("title"),
            icon
        )
    }
}
