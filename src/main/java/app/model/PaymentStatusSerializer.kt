/*
 * Maps PaymentStatus values to and from fixed lowercase or camelCase strings, writing each as a
 * plain string primitive; serialize and deserialize map all six constants to each other both ways.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentStatusSerializer : KSerializer<PaymentStatus> {
    /**
     * Borrowing String's descriptor makes formats treat the status as a primitive string, so JSON
     * holds just "deposited" rather than an object.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PaymentStatus) {
        // This when has no else branch, so a new PaymentStatus constant won't compile until it
        // gets a string here.
        val string = when (value) {
            PaymentStatus.APPROVED -> "approved"
            PaymentStatus.DEPOSITED -> "deposited"
            PaymentStatus.REVERSED -> "reversed"
            PaymentStatus.REFUNDED -> "refunded"
            PaymentStatus.DECLINEDBYTIMEOUT -> "declinedByTimeout"
            PaymentStatus.NONE -> "none"
        }
        encoder.encodeString(string)
    }

    override fun deserialize(decoder: Decoder): PaymentStatus {
        // Matching is case-sensitive; any other text, such as "Approved", throws
        // IllegalArgumentException.
        return when (decoder.decodeString()) {
            "deposited" -> PaymentStatus.DEPOSITED
            "refunded" -> PaymentStatus.REFUNDED
            "reversed" -> PaymentStatus.REVERSED
            "none" -> PaymentStatus.NONE
            "declinedByTimeout" -> PaymentStatus.DECLINEDBYTIMEOUT
            "approved" -> PaymentStatus.APPROVED
            else -> throw IllegalArgumentException("SLOrderPayment.Status can not be $decoder")
        }
    }
}
