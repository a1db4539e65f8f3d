/*
 * Serializes SLPaymentResponse as a structure of two optional, nullable fields, orderId and
 * success. Decoding accepts the fields in any order or leaves them out, and any absent field stays
 * null. Encoding skips null fields unless the format asks for defaults. With both fields null, the
 * output can be an empty object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object PaymentResponseSerializer : KSerializer<SLPaymentResponse> {
    /**
     * Element order gives orderId index 0 and success index 1, which the loops and writes below
     * depend on.
     */
    override val descriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLPaymentResponse") {
        element<String?>("orderId", isOptional = true)
        element<Boolean?>("success", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SLPaymentResponse {
        return decoder.decodeStructure(descriptor) {
            var orderId: String? = null
            var success: Boolean? = null

            while (true) {
                // Any index the decoder reports beyond the two declared elements throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> orderId = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                    1 -> success = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer().nullable)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Neither field is required, so an empty input object yields SLPaymentResponse(null,
            // null).
            SLPaymentResponse(orderId, success)
        }
    }

    override fun serialize(encoder: Encoder, value: SLPaymentResponse) {
        encoder.encodeStructure(descriptor) {
            // For example, orderId "A1" with success null encodes only orderId unless defaults are
            // requested.
            if (value.orderId != null || shouldEncodeElementDefault(descriptor, 0)) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.orderId)
            }
            if (value.success != null || shouldEncodeElementDefault(descriptor, 1)) {
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.success)
            }
        }
    }
}
