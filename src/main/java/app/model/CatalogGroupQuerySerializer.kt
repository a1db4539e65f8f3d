/*
 * Converts CatalogGroupQuery to and from kotlinx.serialization formats as a structure of three
 * optional, nullable elements: limit, name and offset. The descriptor, serialize, childSerializers
 * and deserialize all address these elements by the indices 0 to 2, so all four must keep the same
 * order. Null fields are skipped on output unless the format asks for defaults, and elements
 * missing from the input stay null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object CatalogGroupQuerySerializer : GeneratedSerializer<CatalogGroupQuery> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCatalogGroupQuery", this, 3).apply {
            addElement("limit", true)
            addElement("name", true)
            addElement("offset", true)
        }

    override fun serialize(encoder: Encoder, value: CatalogGroupQuery) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is asked first, and a null field is left out when it returns
        // false. Example: limit = 20, name = null, offset = 0 writes limit and offset only.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.limit != null) output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.limit)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.offset != null) output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.offset)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CatalogGroupQuery {
        val loc = descriptor
        // Bit i is set once element i has been read (1 for limit, 2 for name, 4 for offset). When
        // the bit is already set, a repeated key is decoded with the earlier value passed in as
        // the previous value.
        var bitField: Int = 0
        // index -2: the decoder hands over every element in order
        var readAll = false
        val input: CompositeDecoder = decoder.beginStructure(loc)
        var limit: Long? = null
        var name: String? = null
        var offset: Long? = null
        loop@ while (true) {
            // -1 ends the loop. Any index outside 0 to 2 other than -2, such as 3, throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(loc)
            when (index) {
                -1 -> break@loop
                -2 -> readAll = true
                0, 1, 2 -> Unit
                else -> throw UnknownFieldException(index)
            }
            // After one indexed element, continue skips the remaining blocks. In read-all mode no
            // block continues, so all three elements are read once in order and the loop then
            // breaks.
            if (readAll || index == 0) {
                limit = if ((bitField and 1) == 0) {
                    input.decodeNullableSerializableElement(loc, 0, LongSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 0, LongSerializer.nullable, limit)
                }
                bitField = bitField or 1
                if (!readAll) continue@loop
            }
            if (readAll || index == 1) {
                name = if ((bitField and 2) == 0) {
                    input.decodeNullableSerializableElement(loc, 1, StringSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 1, StringSerializer.nullable, name)
                }
                bitField = bitField or 2
                if (!readAll) continue@loop
            }
            if (readAll || index == 2) {
                offset = if ((bitField and 4) == 0) {
                    input.decodeNullableSerializableElement(loc, 2, LongSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 2, LongSerializer.nullable, offset)
                }
                bitField = bitField or 4
            }
            if (readAll) break@loop
        }
        // Elements that never arrived leave their locals null, so the built query holds null for
        // them.
        input.endStructure(loc)
        return CatalogGroupQuery(
            limit = limit,
            name = name,
            offset = offset
        )
    }
}
/**
 * Lets code use the SL-prefixed name for this same object.
 */
typealias SLCatalogGroupQuerySerializer = CatalogGroupQuerySerializer
