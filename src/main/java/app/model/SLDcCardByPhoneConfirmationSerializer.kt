/*
 * Serializes DcCardByPhoneConfirmation as a structure with two required strings, phone at index 0
 * and code at index 1. The deserialize method reads them either sequentially or by looping over
 * element indices, and sets bit 0x1 or 0x2 as each one arrives. It builds the object only when
 * both bits are set. The serialize method writes both strings in index order.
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
object SLDcCardByPhoneConfirmationSerializer : GeneratedSerializer<DcCardByPhoneConfirmation> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLDcCardByPhoneConfirmation", this, 2).apply {
            addElement("phone", false)
            addElement("code", false)
        }

    /**
     * The entry order matches element indices: phone first, then code.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): DcCardByPhoneConfirmation {
        var phone: String? = null
        var code: String? = null
        // Bit 0x1 means phone was read and bit 0x2 means code was read. Repeated elements just
        // overwrite the value, and the bits stay set.
        var seen0: Int = 0
        decoder.decodeStructure(descriptor) {
            // Formats that write elements in order are read without index lookup
            if (decodeSequentially()) {
                phone = decodeStringElement(descriptor, 0)
                seen0 = seen0 or 0x1
                code = decodeStringElement(descriptor, 1)
                seen0 = seen0 or 0x2
            } else {
                var done = false
                while (!done) {
                    // Unknown indices throw UnknownFieldException, and DECODE_DONE ends the loop.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {phone = decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 0x1}
                        1 -> {code = decodeStringElement(descriptor, 1)
                        seen0 = seen0 or 0x2}
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // The !! assertions hold because each bit is set only right after its variable receives a
        // String. With only phone present, seen0 is 0x1, so MissingFieldException("code") is
        // thrown. When both are missing, phone is reported first.
        return DcCardByPhoneConfirmation(phone = if ((seen0 and 0x1) != 0) phone!! else throw MissingFieldException("phone"), code = if ((seen0 and 0x2) != 0) code!! else throw MissingFieldException("code"))
    }

    override fun serialize(encoder: Encoder, value: DcCardByPhoneConfirmation): Unit {
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.phone); encodeStringElement(descriptor, 1, value.code) }
    }
}
