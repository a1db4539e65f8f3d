/*
 * Converts GooglePayRegisterRequest to and from kotlinx.serialization formats as a five-element
 * structure. The descriptor marks only failUrl optional, while merchant, orderId, paymentToken and
 * returnUrl are required. Writing is handed to the request's companion write between
 * beginStructure and endStructure. Reading fills one local per element by index and builds the
 * request once the decoder reports the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object GooglePayRegisterRequestSerializer :
    GeneratedSerializer<GooglePayRegisterRequest> {
    /**
     * The index order here, from failUrl at 0 to returnUrl at 4, must match childSerializers and
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.sl.summer.model.SLGooglePayRegisterRequest",
            this, 5
        ).apply {
            addElement("failUrl", true)
            addElement("merchant", false)
            addElement("orderId", false)
            addElement("paymentToken", false)
            addElement("returnUrl", false)
        }

    override fun serialize(encoder: Encoder, value: GooglePayRegisterRequest) {
        val output = encoder.beginStructure(descriptor)
        // Element encoding is delegated to GooglePayRegisterRequest.write, which receives the open
        // structure and this descriptor.
        GooglePayRegisterRequest.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Only failUrl is nullable. The other four use the plain StringSerializer because the
     * constructor takes them as non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        return arrayOf(
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): GooglePayRegisterRequest {
        val loc = descriptor
        // Records which elements have been read, from 1 for failUrl up to 16 for returnUrl. Only
        // failUrl's bit decides between a fresh decode and one given the earlier value.
        var bitField: Int = 0
        // index -2: the decoder hands over every element in order
        var readAll = false
        val input: CompositeDecoder = decoder.beginStructure(loc)
        var failUrl: String? = null
        var merchant: String? = null
        var orderId: String? = null
        var paymentToken: String? = null
        var returnUrl: String? = null
        loop@ while (true) {
            val index = input.decodeElementIndex(loc)
            when (index) {
                -1 -> break@loop
                -2 -> readAll = true
                0, 1, 2, 3, 4 -> Unit
                else -> throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                failUrl = if ((bitField and 1) == 0) {
                    input.decodeNullableSerializableElement(loc, 0, StringSerializer.nullable)
                } else {
                    input.decodeNullableSerializableElement(loc, 0, StringSerializer.nullable, failUrl)
                }
                bitField = bitField or 1
                if (!readAll) continue@loop
            }
            if (readAll || index == 1) {
                // Required strings are read directly with decodeStringElement, so a repeated key
                // simply replaces the earlier value.
                merchant = input.decodeStringElement(loc, 1)
                bitField = bitField or 2
                if (!readAll) continue@loop
            }
            if (readAll || index == 2) {
                orderId = input.decodeStringElement(loc, 2)
                bitField = bitField or 4
                if (!readAll) continue@loop
            }
            if (readAll || index == 3) {
                paymentToken = input.decodeStringElement(loc, 3)
                bitField = bitField or 8
                if (!readAll) continue@loop
            }
            if (readAll || index == 4) {
                returnUrl = input.decodeStringElement(loc, 4)
                bitField = bitField or 16
            }
            if (readAll) break@loop
        }
        input.endStructure(loc)
        // A required element that never arrived leaves its local null, so its cast throws here. A
        // missing failUrl just stays null.
        return GooglePayRegisterRequest(
            failUrl = failUrl,
            merchant = merchant as String,
            orderId = orderId as String,
            paymentToken = paymentToken as String,
            returnUrl = returnUrl as String
        )
    }
}
