/*
 * Serializes CardPaymentMethod as three elements: a type, the nested card parameters (handled by
 * CardParamsSerializer), and an optional, nullable tokenization specification. Decoding collects
 * elements by index in any order. It requires type and parameters, and leaves the specification
 * null when it is absent. Encoding passes all three elements to the encoder every time, even when
 * the specification is null. TransactionInfoSerializer behaves differently and first checks
 * shouldEncodeElementDefault.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.googlepay

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer
import ru.syneren.eshop.googlepay.CardPaymentMethod.TokenizationSpecification

/**
 * This is a getter, so the TokenizationSpecification serializer is looked up on each access rather
 * than stored once when the file loads.
 */
private val TokenizationSpecificationSerializer get() = TokenizationSpecification.serializer()

object CardPaymentMethodSerializer: KSerializer<CardPaymentMethod> {
    override val descriptor = buildClassSerialDescriptor(
        serialName = "ru.syneren.eshop.entity.google_pay.CardPaymentMethod"
    ) {
        element<PaymentMethodType>("type")
        element<CardPaymentParams>("parameters")
        // Marked optional so input may leave it out. The declared nullable type matches the
        // nullable serializer used at index 2 in both methods.
        element<TokenizationSpecification?>(
            "tokenizationSpecification",
            isOptional = true
        )
    }

    override fun deserialize(decoder: Decoder): CardPaymentMethod {
        return decoder.decodeStructure(descriptor) {
            var type: PaymentMethodType? = null
            var parameters: CardPaymentParams? = null
            var tokenizationSpecification: TokenizationSpecification? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> type = decodeSerializableElement<PaymentMethodType>(descriptor, 0, serializer())
                    // The nested parameters are decoded with CardParamsSerializer, so its
                    // missing-field and unknown-field checks run inside this structure.
                    1 -> parameters = decodeSerializableElement(descriptor, 1, CardParamsSerializer)
                    2 -> tokenizationSpecification =
                        decodeNullableSerializableElement(descriptor, 2, TokenizationSpecificationSerializer.nullable)
                    else -> throw UnknownFieldException(index)
                }
            }

            // type and parameters must both have appeared, or MissingFieldException is thrown. The
            // specification stays null both when the key is absent and when it holds an explicit
            // null.
            CardPaymentMethod(
                type = type ?: throw MissingFieldException("type", descriptor.serialName),
                parameters = parameters ?: throw MissingFieldException("parameters", descriptor.serialName),
                tokenizationSpecification = tokenizationSpecification
            )
        }
    }

    override fun serialize(encoder: Encoder, value: CardPaymentMethod) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, serializer(), value.type)
            encodeSerializableElement(descriptor, 1, CardParamsSerializer, value.parameters)
            // A null specification is still handed to the encoder, so whether it appears in the
            // output depends on the format's null handling.
            encodeNullableSerializableElement(descriptor, 2, TokenizationSpecificationSerializer.nullable, value.tokenizationSpecification)
        }
    }
}
