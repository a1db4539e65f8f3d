/*
 * Converts PasswordQuery values to and from kotlinx.serialization formats as a structure of three
 * required elements: password, type and value. The file-level suppression allows the use of the
 * library's internal generated-serializer classes. The init block builds the descriptor once with
 * the elements at indices 0, 1 and 2, and serialize, deserialize and childSerializers all depend
 * on that same order. The two strings use the string element calls, while type goes through
 * PasswordQueryTypeSerializer. Deserialize records which elements arrived in a bit mask and throws
 * MissingFieldException for any element that never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.StringSerializer

internal object PasswordQuerySerializer : GeneratedSerializer<PasswordQuery> {
    override val descriptor: SerialDescriptor

    init {
        // Formats identify the structure by the serial name string, not by the Kotlin class name,
        // and the element count of 3 must equal the number of addElement calls below.
        val classDescriptor = PluginGeneratedSerialDescriptor(
            "ru.syneren.sl.summer.model.SLPasswordQuery", this, 3
        )
        // false marks the element as not optional, so decoding it has no default to fall back on.
        classDescriptor.addElement("password", false)
        classDescriptor.addElement("type", false)
        classDescriptor.addElement("value", false)
        descriptor = classDescriptor
    }

    /**
     * Writes [obj] inside a structure described by [descriptor].
     */
    override fun serialize(encoder: Encoder, obj: PasswordQuery) {
        var output: CompositeEncoder
        output = encoder.beginStructure(descriptor)
        // Each index here must match its addElement position in init: 0 is password, 1 is type, 2
        // is value.
        output.encodeStringElement(descriptor, 0, obj.password)
        output.encodeSerializableElement(descriptor, 1, PasswordQueryTypeSerializer, obj.type)
        output.encodeStringElement(descriptor, 2, obj.value)
        output.endStructure(descriptor)
    }

    /**
     * Reads the password, type and value elements and builds a [PasswordQuery] from them.
     */
    override fun deserialize(decoder: Decoder): PasswordQuery {
        val input = decoder.beginStructure(descriptor)
        var readAll = false
        // Bit mask of decoded elements: 1 is password, 2 is type, 4 is value. For example, input
        // holding only password and value ends at 5, so type is reported missing.
        var seen1 = 0
        var password: String? = null
        var type: LoginType? = null
        var value: String? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            // -1 marks the end of the structure
            if (index == -1) {
                break
            }
            // -2 means every element follows in declaration order
            if (index == -2) {
                readAll = true
            } else if (index != 0 && index != 1 && index != 2) {
                // Any other index, including the negative code a decoder returns for an
                // unrecognised key, is rejected.
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                password = input.decodeStringElement(descriptor, 0)
                seen1 = seen1 or 1
            }
            if (readAll || index == 1) {
                // If type has already appeared once, its earlier value is passed to the element
                // decode as the previous value.
                type = if (seen1 and 2 != 0) {
                    input.decodeSerializableElement(descriptor, 1, PasswordQueryTypeSerializer, type!!)
                } else {
                    input.decodeSerializableElement(descriptor, 1, PasswordQueryTypeSerializer)
                }
                seen1 = seen1 or 2
            }
            if (readAll || index == 2) {
                value = input.decodeStringElement(descriptor, 2)
                seen1 = seen1 or 4
            }
            // In sequential mode the three reads above consume every element, so the loop ends
            // without requesting another index.
            if (readAll) {
                break
            }
        }
        input.endStructure(descriptor)
        // Each !! runs only after its bit is confirmed, because the variable is assigned whenever
        // the bit is set.
        return PasswordQuery(password = if ((seen1 and 1) != 0) password!! else throw MissingFieldException("password"), type = if ((seen1 and 2) != 0) type!! else throw MissingFieldException("type"), value = if ((seen1 and 4) != 0) value!! else throw MissingFieldException("value"))
    }

    /**
     * Serializers of the elements, in the order of [descriptor].
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Position i in this array serves the element at descriptor index i.
        val serializers = arrayOf<KSerializer<*>>(
            StringSerializer,
            PasswordQueryTypeSerializer,
            StringSerializer
        )
        return serializers
    }
}
