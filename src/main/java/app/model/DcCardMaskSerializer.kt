/*
 * Hand-written serializer for DcCardMask that describes a two-field structure and reads the fields
 * in whatever order the decoder reports them. It writes number every time, and maskPhone only when
 * it is set or the format asks for defaults. The file-level suppression silences visibility errors
 * for library members the code uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object DcCardMaskSerializer : KSerializer<DcCardMask> {
    /**
     * The declaration order fixes the indices 0 and 1 used in deserialize and serialize, so
     * reordering here needs matching changes below.
     */
    override val descriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLDcCardMask") {
        element<String>("number")
        element<String?>("maskPhone", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): DcCardMask {
        return decoder.decodeStructure(descriptor) {
            var number: String? = null
            var maskPhone: String? = null

            // Loops until DECODE_DONE; any index other than 0 or 1 raises UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> number = decodeStringElement(descriptor, 0)
                    1 -> maskPhone = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // A missing number throws MissingFieldException, while a missing maskPhone stays null.
            DcCardMask(
                number ?: throw MissingFieldException("number", descriptor.serialName),
                maskPhone
            )
        }
    }

    override fun serialize(encoder: Encoder, value: DcCardMask) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.number)
            // A null maskPhone drops the key unless shouldEncodeElementDefault returns true, and
            // in that case an explicit null is written.
            if (value.maskPhone != null || shouldEncodeElementDefault(descriptor, 1)) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.maskPhone)
            }
        }
    }
}
