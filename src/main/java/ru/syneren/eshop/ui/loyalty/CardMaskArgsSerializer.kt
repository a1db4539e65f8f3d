/*
 * Reads and writes the loyalty screens' arguments by hand with the structure API, one serializer
 * per argument class, each naming its fields in a class descriptor. Card-mask arguments have one
 * required field. Confirm-code arguments have two optional nullable ones, and only the non-null
 * ones are written. Both decoders loop over element indices until the decoder reports it is done,
 * reject unknown indices, and build the argument object after the loop.
 */
package ru.syneren.eshop.ui.loyalty

import app.model.DcCardMask
import app.model.DcCardMaskSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Serializer of [CardMaskArgs]: the card's number and phone mask. */
object CardMaskArgsSerializer : KSerializer<CardMaskArgs> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.syneren.eshop.ui.loyalty.CardMaskArgs") {
        element("cardMask", DcCardMaskSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): CardMaskArgs = decoder.decodeStructure(descriptor) {
        var cardMask: DcCardMask? = null
        // Elements may come in any order. The loop stops on DECODE_DONE or -2, and any other
        // unexpected index throws.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> cardMask = decodeSerializableElement(descriptor, 0, DcCardMaskSerializer)
                -2, CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        // A structure without the cardMask element fails here rather than producing arguments with
        // no mask.
        CardMaskArgs(cardMask ?: throw SerializationException("Field 'cardMask' is required"))
    }

    override fun serialize(encoder: Encoder, value: CardMaskArgs) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, DcCardMaskSerializer, value.cardMask)
    }
}

/** Serializer of [ConfirmCodeArgs]: the card's mask (card number binding) or the phone number (phone binding). */
object ConfirmCodeArgsSerializer : KSerializer<ConfirmCodeArgs> {

    /**
     * The nullable wrappers let absent or explicitly null values decode as null.
     */
    private val cardMaskSerializer = DcCardMaskSerializer.nullable
    private val phoneNumberSerializer = String.serializer().nullable

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.syneren.eshop.ui.loyalty.ConfirmCodeFragment.Args") {
            element("cardMask", cardMaskSerializer.descriptor, isOptional = true)
            element("phoneNumber", phoneNumberSerializer.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ConfirmCodeArgs = decoder.decodeStructure(descriptor) {
        var cardMask: DcCardMask? = null
        var phoneNumber: String? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> cardMask = decodeNullableSerializableElement(descriptor, 0, cardMaskSerializer)
                1 -> phoneNumber = decodeNullableSerializableElement(descriptor, 1, phoneNumberSerializer)
                -2, CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        // A structure with only cardMask decodes to (mask, null); an empty one decodes to (null,
        // null).
        ConfirmCodeArgs(cardMask, phoneNumber)
    }

    override fun serialize(encoder: Encoder, value: ConfirmCodeArgs) = encoder.encodeStructure(descriptor) {
        // Null fields are skipped, not written as null. With a card mask and no phone, only
        // element 0 is written, which the optional descriptor entries allow.
        if (value.cardMask != null) encodeNullableSerializableElement(descriptor, 0, cardMaskSerializer, value.cardMask)
        if (value.phoneNumber != null) encodeNullableSerializableElement(descriptor, 1, phoneNumberSerializer, value.phoneNumber)
    }
}
