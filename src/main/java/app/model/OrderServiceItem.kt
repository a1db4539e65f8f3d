/*
 * Models an order service entry whose seven fields are all nullable and default to null, with
 * value equality, hashing, a text form and a writeSelf routine. The serializer-facing constructor
 * takes a seen bit mask with one bit per field in declaration order, from 1 for description to 64
 * for serviceId. It keeps null for every field whose bit is clear. writeSelf writes the fields at
 * indices 0 to 6 in that same order, so both sides depend on the field order staying as declared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package app.model

import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.StringSerializer

class SLOrderServiceItem(
    val description: String? = null,
    val id: String? = null,
    val image: String? = null,
    val name: String? = null,
    val price: Double? = null,
    val remoteId: String? = null,
    val serviceId: String? = null
) {
    // Used by the serializer: a field whose bit is not set in seen keeps its default
    constructor(
        seen: Int,
        description: String?,
        id: String?,
        image: String?,
        name: String?,
        price: Double?,
        remoteId: String?,
        serviceId: String?,
        marker: SerializationConstructorMarker?
    ) : this(
        if (seen and 1 != 0) description else null,
        if (seen and 2 != 0) id else null,
        if (seen and 4 != 0) image else null,
        if (seen and 8 != 0) name else null,
        if (seen and 16 != 0) price else null,
        if (seen and 32 != 0) remoteId else null,
        if (seen and 64 != 0) serviceId else null
    )

    /**
     * Compares all seven fields pairwise; any difference, including null against a value, makes
     * the two items unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other !is SLOrderServiceItem)
            false
        else
            description == other.description && id == other.id && image == other.image && name == other.name && price == other.price && remoteId == other.remoteId && serviceId == other.serviceId
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31 and counts a null as 0. An item
        // with every field null hashes to 0, and large products wrap around in Int arithmetic.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        return 31 * result + (serviceId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SLOrderServiceItem(description=$description, id=$id, image=$image, name=$name, price=$price, remoteId=$remoteId, serviceId=$serviceId)"
    }

    companion object {
        // Null fields are written only when the encoder asks for defaults
        @JvmStatic
        fun writeSelf(self: SLOrderServiceItem, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: an item with only name and price set, written by an encoder that does not
            // encode defaults, produces just elements 3 and 4.
            if (self.description != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.description)
            }
            if (self.id != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.id)
            }
            if (self.image != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.image)
            }
            if (self.name != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.name)
            }
            if (self.price != null || output.shouldEncodeElementDefault(serialDesc, 4)) {
                // price goes through DoubleSerializer, while the other six fields use
                // StringSerializer.
                output.encodeNullableSerializableElement(serialDesc, 4, DoubleSerializer, self.price)
            }
            if (self.remoteId != null || output.shouldEncodeElementDefault(serialDesc, 5)) {
                output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, self.remoteId)
            }
            if (self.serviceId != null || output.shouldEncodeElementDefault(serialDesc, 6)) {
                output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, self.serviceId)
            }
        }
    }
}
/**
 * SLOrderServiceItem can also be referred to by the shorter name OrderServiceItem; both names
 * denote the same class.
 */
typealias OrderServiceItem = SLOrderServiceItem
