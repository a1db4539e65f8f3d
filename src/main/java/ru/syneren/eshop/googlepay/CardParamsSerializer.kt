/*
 * Maps CardPaymentParams to and from a structure with two elements, each a list of enum values.
 * The descriptor fixes the element indices, and both deserialize and serialize refer to elements
 * by those same indices. Reordering the descriptor therefore means changing both methods together.
 * Decoding accepts elements in whatever order the decoder reports them and builds the object only
 * after both lists have been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.googlepay

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

object CardParamsSerializer : KSerializer<CardPaymentParams> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ru.syneren.eshop.entity.google_pay.CardPaymentMethod.Params"
    ) {
        element<List<AuthMethod>>("allowedAuthMethods")
        element<List<CardNetwork>>("allowedCardNetworks")
    }

    override fun deserialize(decoder: Decoder): CardPaymentParams {
        return decoder.decodeStructure(descriptor) {
            var allowedAuthMethods: List<AuthMethod>? = null
            var allowedCardNetworks: List<CardNetwork>? = null

            // The loop runs until DECODE_DONE. A repeated key overwrites the earlier value, and
            // any index outside 0..1 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Here serializer() is inferred from the element type: the enum serializer for
                    // AuthMethod, wrapped in a list serializer.
                    0 -> allowedAuthMethods = decodeSerializableElement<List<AuthMethod>>(
                        descriptor, 0, ListSerializer(serializer())
                    )
                    1 -> allowedCardNetworks = decodeSerializableElement<List<CardNetwork>>(
                        descriptor, 1, ListSerializer(serializer())
                    )
                    else -> throw UnknownFieldException(index)
                }
            }

            // Both fields are required, so a missing one makes the Elvis throw
            // MissingFieldException naming the field and this descriptor's serial name. An empty
            // list still counts as present.
            CardPaymentParams(
                allowedAuthMethods = allowedAuthMethods ?: throw MissingFieldException("allowedAuthMethods", descriptor.serialName),
                allowedCardNetworks = allowedCardNetworks ?: throw MissingFieldException("allowedCardNetworks", descriptor.serialName),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: CardPaymentParams) {
        encoder.encodeStructure(descriptor) {
            // Both lists are written every time, in index order, with no check for empty lists.
            encodeSerializableElement(descriptor, 0, ListSerializer(serializer()), value.allowedAuthMethods)
            encodeSerializableElement(descriptor, 1, ListSerializer(serializer()), value.allowedCardNetworks)
        }
    }
}
