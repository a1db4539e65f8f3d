/*
 * Holds the fields of a Google Pay register request and writes them as a five-element structure.
 * failUrl is optional and defaults to null, while the other four are required strings. The extra
 * constructor rebuilds an instance from a seen-elements mask, and write emits the elements in
 * declaration order at indices 0 to 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

/**
 * In the mask constructor below, a seen1 of 0x1E (bits for merchant, orderId, paymentToken and
 * returnUrl) yields failUrl null. A cleared required bit throws MissingFieldException, and a set
 * bit paired with a null value fails at !!.
 */
data class GooglePayRegisterRequest(
    val failUrl: String? = null,
    val merchant: String,
    val orderId: String,
    val paymentToken: String,
    val returnUrl: String
){
    // Used by the deserializer: each bit of seen1 marks an element that was read
    constructor(
        seen1: Int,
        failUrl: String?,
        merchant: String?,
        orderId: String?,
        paymentToken: String?,
        returnUrl: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 0x1) != 0) failUrl else null,
        if ((seen1 and 0x2) != 0) merchant!! else throw MissingFieldException("merchant"),
        if ((seen1 and 0x4) != 0) orderId!! else throw MissingFieldException("orderId"),
        if ((seen1 and 0x8) != 0) paymentToken!! else throw MissingFieldException("paymentToken"),
        if ((seen1 and 0x10) != 0) returnUrl!! else throw MissingFieldException("returnUrl")
    )

    /**
     * The text uses the name SLGooglePayRegisterRequest, not the class name.
     */
    override fun toString(): String {
        return "SLGooglePayRegisterRequest(failUrl=$failUrl, merchant=$merchant, orderId=$orderId, paymentToken=$paymentToken, returnUrl=$returnUrl)"
    }


    companion object {
        // failUrl is written only when set or when defaults are to be encoded
        @JvmStatic
        fun write(self: GooglePayRegisterRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (self.failUrl != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.failUrl)
            }
            // Required elements are always written.
            output.encodeStringElement(serialDesc, 1, self.merchant)
            output.encodeStringElement(serialDesc, 2, self.orderId)
            output.encodeStringElement(serialDesc, 3, self.paymentToken)
            output.encodeStringElement(serialDesc, 4, self.returnUrl)
        }
    }
}
