/*
 * Converts SLAddress to and from kotlinx.serialization formats as a structure of eight optional,
 * nullable string elements. The descriptor fixes each element's name and index. deserialize reads
 * elements in whatever order the decoder reports their indexes and builds the address from them.
 * serialize writes each field under the same index. Both methods open the structure with
 * beginStructure and close it with endStructure on the same descriptor. childSerializers lists one
 * serializer per element in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * A singleton, so one descriptor is shared by every call. The indexes 0 to 7 used in descriptor,
 * deserialize, serialize and childSerializers must all agree.
 */
object AddressSerializer : GeneratedSerializer<SLAddress> {
    // Index meaning that all elements follow in declaration order
    private const val READ_ALL = -2

    /**
     * Element indexes come from the order of the addElement calls, so apartment is 0 and street is
     * 7. Each element is added with the optional flag true, so an input may omit any of them.
     * Reordering these calls without changing the index cases would put values into the wrong
     * properties.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLAddress", this, 8) {
        init {
            addElement("apartment", true)
            addElement("area", true)
            addElement("block", true)
            addElement("city", true)
            addElement("country", true)
            addElement("house", true)
            addElement("region", true)
            addElement("street", true)
        }
    }
    override fun deserialize(decoder: Decoder): SLAddress {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        // Each field starts as null, so any element the input leaves out stays null in the result.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        // readAll switches the loop from asking the decoder for the next index to counting indexes
        // itself. readAllIndex is the next index to hand out.
        var readAll = false
        var readAllIndex = 0
        var loop = true
        while (loop) {
            // Picks the next element index. Example: once the decoder returns READ_ALL, later
            // turns yield 0, 1, up to 7 in order, and when readAllIndex reaches 8 the loop gets
            // DECODE_DONE.
            val i = when {
                !readAll -> output.decodeElementIndex(descriptor)
                readAllIndex < 8 -> readAllIndex++
                else -> CompositeDecoder.DECODE_DONE
            }
            when (i) {
                // No element is read on this turn; the next turn starts the counted sequence.
                READ_ALL -> readAll = true
                0 -> {
                    // Reads a string or null for apartment. If the same index arrives twice, the
                    // later value replaces the earlier one, and the same holds for the cases
                    // below.
                    local0 = output.decodeNullableSerializableElement(descriptor, 0,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 1; continue
                }
                1 -> {
                    local1 = output.decodeNullableSerializableElement(descriptor, 1,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 2; continue
                }
                2 -> {
                    local2 = output.decodeNullableSerializableElement(descriptor, 2,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 4; continue
                }
                3 -> {
                    local3 = output.decodeNullableSerializableElement(descriptor, 3,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 8; continue
                }
                4 -> {
                    local4 = output.decodeNullableSerializableElement(descriptor, 4,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 16; continue
                }
                5 -> {
                    local5 = output.decodeNullableSerializableElement(descriptor, 5,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 32; continue
                }
                6 -> {
                    local6 = output.decodeNullableSerializableElement(descriptor, 6,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 64; continue
                }
                7 -> {
                    local7 = output.decodeNullableSerializableElement(descriptor, 7,
                        String.serializer().nullable
                    ) as String?
                    bitMask0 = bitMask0 or 128; continue
                }
                // DECODE_DONE ends the loop. Any index other than 0 to 7, READ_ALL and DECODE_DONE
                // makes the read fail with UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(i)
            }
        }
        output.endStructure(descriptor)
        // Maps each local back to its property by index, from local0 as apartment to local7 as
        // street, matching the descriptor order.
        return SLAddress(
            apartment = local0,
            area = local1,
            block = local2,
            city = local3,
            country = local4,
            house = local5,
            region = local6,
            street = local7
        )
    }
    override fun serialize(encoder: Encoder, value: SLAddress) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Here shouldEncodeElementDefault is asked first, and the element is written when it
        // returns true or when the field is non-null; otherwise the element is left out. Example:
        // an address with only city set writes just index 3, unless the encoder asks for defaults.
        // The lines below follow the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.apartment != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.apartment)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.area != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.area)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.block != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.block)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.city != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.city)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.country != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.country)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.house != null) output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.house)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.region != null) output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.region)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.street != null) output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.street)
        output.endStructure(descriptor)
    }
    /**
     * Returns eight nullable string serializers in index order, the same ones deserialize uses for
     * each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
