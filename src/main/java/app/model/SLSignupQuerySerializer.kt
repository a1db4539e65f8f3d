/*
 * Serializes SLSignupQuery as a structure with three required elements: password, type and value.
 * Type is an AuthMethod handled by SignupTypeSerializer, and the two strings use the built-in
 * String serializer. The deserialize method reads sequentially or by index and sets bits 0x1, 0x2
 * and 0x4 as elements arrive. It builds the query only when all three bits are set. The serialize
 * method delegates to SLSignupQuery.writeSelf with this descriptor, so element order there must
 * match the indices declared here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SLSignupQuerySerializer : GeneratedSerializer<SLSignupQuery> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLSignupQuery", this, 3).apply {
            addElement("password", false)
            addElement("type", false)
            addElement("value", false)
        }

    /**
     * The order must line up with indices 0, 1 and 2. SignupTypeSerializer sits at index 1 for
     * type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), SignupTypeSerializer, String.serializer())

    override fun deserialize(decoder: Decoder): SLSignupQuery {
        var password: String? = null
        var type: AuthMethod? = null
        var value: String? = null
        var seen0: Int = 0
        decoder.decodeStructure(descriptor) {
            // Formats that write elements in order are read without index lookup
            if (decodeSequentially()) {
                password = decodeStringElement(descriptor, 0)
                seen0 = seen0 or 0x1
                // The current type is passed as the previous value, which is null on the first
                // read. A repeated type element receives the earlier result.
                type = decodeSerializableElement(descriptor, 1, SignupTypeSerializer, type)
                seen0 = seen0 or 0x2
                value = decodeStringElement(descriptor, 2)
                seen0 = seen0 or 0x4
            } else {
                var done = false
                while (!done) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {password = decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 0x1}
                        // The same serializer and index are used as in the sequential path, so
                        // both paths yield the same AuthMethod.
                        1 -> {type = decodeSerializableElement(descriptor, 1, SignupTypeSerializer, type)
                        seen0 = seen0 or 0x2}
                        2 -> {value = decodeStringElement(descriptor, 2)
                        seen0 = seen0 or 0x4}
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Checks run in password, type, value order. If type is missing, seen0 is 0x5 and
        // MissingFieldException("type") is thrown. If everything is missing, password is reported.
        return SLSignupQuery(password = if ((seen0 and 0x1) != 0) password!! else throw MissingFieldException("password"), type = if ((seen0 and 0x2) != 0) type!! else throw MissingFieldException("type"), value = if ((seen0 and 0x4) != 0) value!! else throw MissingFieldException("value"))
    }

    override fun serialize(encoder: Encoder, value: SLSignupQuery): Unit {
        // The encodeStructure call supplies begin and end around the writes. writeSelf receives
        // this composite encoder and the descriptor declared above.
        encoder.encodeStructure(descriptor) { SLSignupQuery.writeSelf(value, this, descriptor) }
    }
}
