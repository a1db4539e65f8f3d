/*
 * Holds a card number with an optional masked phone, together with value equality, hashing, a text
 * form and a writeSelf routine that encodes the mask as a two-element structure: number at index 0
 * and maskPhone at index 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package app.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class SLDcCardMask(
    val number: String,
    val maskPhone: String? = null
) {
    // Used by the serializer: number is required, maskPhone keeps its default when absent
    constructor(seen: Int, number: String?, maskPhone: String?, marker: SerializationConstructorMarker?) : this(
        if (seen and 1 == 0) throw MissingFieldException("number") else number!!,
        if (seen and 2 != 0) maskPhone else null
    )

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other !is SLDcCardMask)
            false
        else
            number == other.number && maskPhone == other.maskPhone
    }

    override fun hashCode(): Int {
        // Agrees with equals, so two masks with the same number and maskPhone give the same hash;
        // a null maskPhone adds 0.
        return 31 * number.hashCode() + (maskPhone?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SLDcCardMask(number=$number, maskPhone=$maskPhone)"
    }

    companion object {
        @JvmStatic
        fun writeSelf(self: SLDcCardMask, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.number)
            // maskPhone is skipped when it is null unless the encoder asks for defaults, so a mask
            // holding only a number is written as element 0 alone.
            if (self.maskPhone != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.maskPhone)
            }
        }
    }
}
typealias DcCardMask = SLDcCardMask
