/*
 * Models a user record in which every property is optional, including nested communications, a
 * location and property values, and routes its serialization through
 * SLUserWithRelationsSerializer. The companion extension writeSelf receives a CompositeEncoder
 * whose structure is already open. It emits up to sixteen elements, one per property, and uses
 * each property's constructor position as its element index.
 */
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The with argument makes SLUserWithRelationsSerializer the serializer for this class instead of
 * the plugin-generated one.
 */
@Serializable(with = SLUserWithRelationsSerializer::class)
data class SLUserWithRelations(
  val birthday: String? = null,
  val cid: String? = null,
  val createdAt: Long? = null,
  val firstName: String? = null,
  val groups: List<String>? = null,
  val lastName: String? = null,
  val login: String? = null,
  val middleName: String? = null,
  val profilePicture: String? = null,
  val remoteId: String? = null,
  val timezone: String? = null,
  val uid: String? = null,
  val updatedAt: Long? = null,
  val communications: List<SLCommunication>? = null,
  val location: SLAddress? = null,
  val properties: List<PropertyValue>? = null
) {
    /**
     * The empty companion gives writeSelf a receiver, so it is called as
     * SLUserWithRelations.writeSelf(...).
     */
    companion object
}

// Null properties are written only when the format asks for default values.
 fun SLUserWithRelations.Companion.writeSelf(self: SLUserWithRelations, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    // Because || short-circuits, shouldEncodeElementDefault is consulted only when the value is
    // null. For example, birthday = "x" is always written, while birthday = null is written as an
    // explicit null only if the encoder answers true for index 0.
    if (self.birthday != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.birthday)
    }
    if (self.cid != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.cid)
    }
    if (self.createdAt != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
        // Long.serializer() goes through encodeNullableSerializableElement, so a null createdAt
        // can still be written as an explicit null.
        output.encodeNullableSerializableElement(serialDesc, 2, Long.serializer(), self.createdAt)
    }
    if (self.firstName != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
        output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.firstName)
    }
    if (self.groups != null || output.shouldEncodeElementDefault(serialDesc, 4)) {
        // A non-null empty list is still written, as an empty list, since only null triggers the
        // default check.
        output.encodeNullableSerializableElement(serialDesc, 4, ListSerializer(String.serializer()), self.groups)
    }
    if (self.lastName != null || output.shouldEncodeElementDefault(serialDesc, 5)) {
        output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.lastName)
    }
    if (self.login != null || output.shouldEncodeElementDefault(serialDesc, 6)) {
        output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.login)
    }
    if (self.middleName != null || output.shouldEncodeElementDefault(serialDesc, 7)) {
        output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), self.middleName)
    }
    if (self.profilePicture != null || output.shouldEncodeElementDefault(serialDesc, 8)) {
        output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.profilePicture)
    }
    if (self.remoteId != null || output.shouldEncodeElementDefault(serialDesc, 9)) {
        output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.remoteId)
    }
    if (self.timezone != null || output.shouldEncodeElementDefault(serialDesc, 10)) {
        output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.timezone)
    }
    if (self.uid != null || output.shouldEncodeElementDefault(serialDesc, 11)) {
        output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), self.uid)
    }
    if (self.updatedAt != null || output.shouldEncodeElementDefault(serialDesc, 12)) {
        output.encodeNullableSerializableElement(serialDesc, 12, Long.serializer(), self.updatedAt)
    }
    if (self.communications != null || output.shouldEncodeElementDefault(serialDesc, 13)) {
        // Nested values are written through CommunicationSerializer here and through
        // AddressSerializer and SLIPropertyValueSerializer below, each wrapped in ListSerializer
        // where the property is a list.
        output.encodeNullableSerializableElement(serialDesc, 13, ListSerializer(CommunicationSerializer), self.communications)
    }
    if (self.location != null || output.shouldEncodeElementDefault(serialDesc, 14)) {
        output.encodeNullableSerializableElement(serialDesc, 14, AddressSerializer, self.location)
    }
    // Indices 0 to 15 follow constructor order, so reordering or adding properties means
    // renumbering these calls to match the descriptor passed in.
    if (self.properties != null || output.shouldEncodeElementDefault(serialDesc, 15)) {
        output.encodeNullableSerializableElement(serialDesc, 15, ListSerializer(SLIPropertyValueSerializer), self.properties)
    }
}
