/*
 * Holds one receiving option: a DeliveryType and its display title, which default to UNDEFINED and
 * an empty string. ReceivingFieldSerializer decodes into the mask constructor and encodes through
 * writeSelf. The defaults and bit checks here must therefore agree with that serializer's element
 * indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.serializer
import ru.syneren.eshop.checkout.DeliveryType

@Serializable(with = ReceivingFieldSerializer::class)
data class ReceivingField(
    val type: DeliveryType = DeliveryType.UNDEFINED,
    val title: String = ""
){
    // Fields whose bit is missing from seen keep their defaults
    constructor(
        seen: Int,
        type: DeliveryType?,
        title: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) != 0) type!! else DeliveryType.UNDEFINED,
        if ((seen and 2) != 0) title!! else ""
    )

    /**
     * Prints as Field(...), not ReceivingField(...), so log output does not show the class name.
     */
    override fun toString(): String = "Field(type=$type, title=$title)"

    companion object {
        // Writes only the fields that differ from their defaults, unless the output wants defaults too
        @JvmStatic
        fun writeSelf(self: ReceivingField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: ReceivingField() writes no elements unless the encoder wants defaults,
            // which leaves an empty structure.
            if (self.type != DeliveryType.UNDEFINED || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeSerializableElement(serialDesc, 0, serializer<DeliveryType>(), self.type)
            }
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeStringElement(serialDesc, 1, self.title)
            }
        }
    }

}
