/*
 * Serializes SLCommunication by hand as a three-element structure: an optional nullable confirm
 * flag, a required type written through CommunicationTypeSerializer, and a required string value.
 * serialize writes the elements in descriptor order. deserialize accepts them in whatever order
 * the decoder reports, tracks the two required ones in a bitmask and rejects input that lacks
 * either. The file-level suppression lets the code reference library members that are not
 * otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object CommunicationSerializer : KSerializer<SLCommunication> {
    /**
     * Element indices 0, 1 and 2 are the numbers that serialize and deserialize pass directly, so
     * any reordering or insertion here must be mirrored in both methods.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLCommunication") {
                element < Boolean ? > ("confirm", isOptional = true)
                element < ContactMethod > ("type", isOptional = false)
                element < String > ("value", isOptional = false)

            }

    override fun serialize(encoder: Encoder, value: SLCommunication) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.confirm)
            encodeSerializableElement(descriptor, 1, CommunicationTypeSerializer, value.type)
            encodeStringElement(descriptor, 2, value.value)

        }
    }

    override fun deserialize(decoder: Decoder): SLCommunication = decoder.decodeStructure(descriptor) {
        var confirm: Boolean? = null
        var type: ContactMethod? = null
        var value: String? = null

        // bit 1 marks "type", bit 2 marks "value" as read
        var isComplete = 0
        mainLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // Both an absent confirm and an explicit null leave it null; it sets no
                // completeness bit because it is optional.
                0 -> confirm = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer().nullable)
                1 -> { type = decodeSerializableElement(descriptor, 1, CommunicationTypeSerializer); isComplete = isComplete or 0b10 }
                2 -> { value = decodeStringElement(descriptor, 2); isComplete = isComplete or 0b100 }

                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // The infix and binds tighter than ==, so this tests the bit. Example: input carrying only
        // value gives isComplete 0b100, and 0b100 and 0b10 is 0, so MissingFieldException for type
        // is thrown.
        if (isComplete and 0b10 == 0) throw MissingFieldException("type")
        if (isComplete and 0b100 == 0) throw MissingFieldException("value")

        // Reaching this point means both bits are set, so type and value were assigned non-null
        // results and the assertions hold.
        SLCommunication(confirm, type!!, value!!)

    }
}
