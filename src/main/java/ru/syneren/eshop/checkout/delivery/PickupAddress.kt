/*
 * Defines the pickup-address block of the checkout form, a titled block with city and shop fields,
 * plus the hooks its serializer needs. Decoding goes through PickupAddressSerializer, which
 * collects elements into locals, records each seen index as a bit and calls the mask constructor
 * below. Encoding calls writeSelf between beginStructure and endStructure. Element indices 0 to 5
 * (title, description, city, shop, dividerAfter, weight) are shared with the serializer's
 * descriptor, so reordering fields must change both sides together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

@Serializable(with = PickupAddressSerializer::class)
data class PickupAddress(override val title: String = "",
                         override val description: String = "",
                         val city: SimpleField = SimpleField(),
                         val shop: SimpleField = SimpleField(),
                         override val dividerAfter: Boolean = false,
                         override val weight: Int = 0) : OrderCreationBlock.Titled() {

    // Used by PickupAddressSerializer: fields whose bit is not set in seenMask take their defaults
    constructor(seenMask: Int,
                title: String?,
                description: String?,
                city: SimpleField?,
                shop: SimpleField?,
                dividerAfter: Boolean,
                weight: Int,
                marker: SerializationConstructorMarker?) : this(
        if (seenMask and 1 != 0) title!! else "",
        if (seenMask and 2 != 0) description!! else "",
        if (seenMask and 4 != 0) city!! else SimpleField(),
        if (seenMask and 8 != 0) shop!! else SimpleField(),
        if (seenMask and 0x10 != 0) dividerAfter else false,
        if (seenMask and 0x20 != 0) weight else 0
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: PickupAddress, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each element is skipped while it equals its default unless the format asks for
            // defaults; e.g. a PickupAddress with only weight = 3, under a format that omits
            // defaults, writes just element 5.
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeStringElement(serialDesc, 0, self.title)
            }
            if (self.description != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeStringElement(serialDesc, 1, self.description)
            }
            // city and shop count as default when equals says they match a fresh SimpleField(), so
            // SimpleField's own equality decides whether they are written.
            if (self.city != SimpleField() || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeSerializableElement(serialDesc, 2, SimpleFieldSerializer, self.city)
            }
            if (self.shop != SimpleField() || output.shouldEncodeElementDefault(serialDesc, 3)) {
                output.encodeSerializableElement(serialDesc, 3, SimpleFieldSerializer, self.shop)
            }
            if (self.dividerAfter || output.shouldEncodeElementDefault(serialDesc, 4)) {
                output.encodeBooleanElement(serialDesc, 4, self.dividerAfter)
            }
            if (self.weight != 0 || output.shouldEncodeElementDefault(serialDesc, 5)) {
                output.encodeIntElement(serialDesc, 5, self.weight)
            }
        }
    }
}
