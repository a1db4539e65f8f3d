/*
 * Holds one info item with nullable metadata, a required name and an optional list of Property
 * values, and is bound to InfoItemWithRelationsSerializer. The secondary constructor maps a
 * bitmask of read fields onto the primary one: an unflagged field becomes null whatever argument
 * is passed, and a clear name bit throws MissingFieldException. Example: seen1 = 0x81 keeps body
 * and name and sets the other eight to null. write in the companion encodes all ten fields by
 * index, and equals, hashCode and toString cover the same fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package app.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * name is the only non-nullable property; every other one may be null. Equality is by value over
 * all ten properties, not by identity.
 */
@Serializable(with = InfoItemWithRelationsSerializer::class)
class InfoItemWithRelations(
    val body: String?,
    val createdAt: Long?,
    val creator: String?,
    val description: String?,
    val id: String?,
    val image: String?,
    val importFlag: Boolean?,
    val name: String,
    val updatedAt: Long?,
    val properties: List<Property>?
) {
    // Used by the serializer: each bit of seen1 tells whether the matching field was read; "name" is required.
    constructor(
        seen1: Int,
        body: String?,
        createdAt: Long?,
        creator: String?,
        description: String?,
        id: String?,
        image: String?,
        importFlag: Boolean?,
        name: String?,
        updatedAt: Long?,
        properties: List<Property>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 0x1) != 0) body else null,
        if ((seen1 and 0x2) != 0) createdAt else null,
        if ((seen1 and 0x4) != 0) creator else null,
        if ((seen1 and 0x8) != 0) description else null,
        if ((seen1 and 0x10) != 0) id else null,
        if ((seen1 and 0x20) != 0) image else null,
        if ((seen1 and 0x40) != 0) importFlag else null,
        if ((seen1 and 0x80) == 0) throw MissingFieldException("name") else name!!,
        if ((seen1 and 0x100) != 0) updatedAt else null,
        if ((seen1 and 0x200) != 0) properties else null
    )

    companion object {
        // Encodes the fields into an already opened structure, using indexes 0 to 9 in constructor
        // order, so serialDesc must list its elements in that order. write does not call
        // beginStructure or endStructure, so the caller has to.
        @JvmStatic
        fun write(self: InfoItemWithRelations, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The null check runs first, so shouldEncodeElementDefault is only asked about null
            // fields. A null field is written as null only if the encoder wants default values.
            if (self.body != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.body)
            }
            if (self.createdAt != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeNullableSerializableElement(serialDesc, 1, Long.serializer(), self.createdAt)
            }
            if (self.creator != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.creator)
            }
            if (self.description != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.description)
            }
            if (self.id != null || output.shouldEncodeElementDefault(serialDesc, 4)) {
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.id)
            }
            if (self.image != null || output.shouldEncodeElementDefault(serialDesc, 5)) {
                output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.image)
            }
            if (self.importFlag != null || output.shouldEncodeElementDefault(serialDesc, 6)) {
                output.encodeNullableSerializableElement(serialDesc, 6, Boolean.serializer(), self.importFlag)
            }
            // name has no default check and is always written as a plain string, since it can
            // never be null.
            output.encodeStringElement(serialDesc, 7, self.name)
            if (self.updatedAt != null || output.shouldEncodeElementDefault(serialDesc, 8)) {
                output.encodeNullableSerializableElement(serialDesc, 8, Long.serializer(), self.updatedAt)
            }
            if (self.properties != null || output.shouldEncodeElementDefault(serialDesc, 9)) {
                // When the list is written, each element is encoded with PropertySerializer.
                output.encodeNullableSerializableElement(serialDesc, 9, ListSerializer(PropertySerializer), self.properties)
            }
        }
    }
    /**
     * Compares all ten properties with ==, so two items are equal only when every value matches.
     * properties is compared as a list, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoItemWithRelations) return false
        if (this.body != other.body) return false
        if (this.createdAt != other.createdAt) return false
        if (this.creator != other.creator) return false
        if (this.description != other.description) return false
        if (this.id != other.id) return false
        if (this.image != other.image) return false
        if (this.importFlag != other.importFlag) return false
        if (this.name != other.name) return false
        if (this.updatedAt != other.updatedAt) return false
        if (this.properties != other.properties) return false
        return true
    }
    /**
     * Folds the same ten properties with a multiplier of 31, counting null as 0, so equal items
     * get equal hashes. Example: with only name = "a" set, the result is 97 after name, 3007 after
     * updatedAt and 93217 at the end. Large values wrap around Int.
     */
    override fun hashCode(): Int {
        var result = body?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (creator?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (importFlag?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        // The text starts with SLInfoItemWithRelations and shows importFlag under the label
        // _import, so anything that matches this output depends on those labels.
        return "SLInfoItemWithRelations(body=$body, createdAt=$createdAt, creator=$creator, description=$description, id=$id, image=$image, _import=$importFlag, name=$name, updatedAt=$updatedAt, properties=$properties)"
    }
}
