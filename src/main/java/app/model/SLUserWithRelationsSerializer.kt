/*
 * Converts SLUserWithRelations to and from kotlinx.serialization formats through an explicit
 * GeneratedSerializer. The file-level suppression allows use of the library's internal serializer
 * classes. Sixteen optional elements in the descriptor set the indices shared by deserialize,
 * childSerializers and the class's writeSelf, so their orders must agree. Decoding collects
 * elements into nullable locals, tracks repeats in a bitmask and builds the object positionally.
 * Encoding opens the structure, hands the object and descriptor to SLUserWithRelations.writeSelf,
 * then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object SLUserWithRelationsSerializer: GeneratedSerializer<SLUserWithRelations> {
    /**
     * Every element is optional, so input missing any key still decodes, with that field left
     * null. The names created_at and updated_at map onto createdAt and updatedAt. The count 16
     * must match the number of addElement calls and the childSerializers array.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLUserWithRelations", this, 16).apply {
        addElement("birthday", true)
        addElement("cid", true)
        addElement("created_at", true)
        addElement("firstName", true)
        addElement("groups", true)
        addElement("lastName", true)
        addElement("login", true)
        addElement("middleName", true)
        addElement("profilePicture", true)
        addElement("remoteId", true)
        addElement("timezone", true)
        addElement("uid", true)
        addElement("updated_at", true)
        addElement("communications", true)
        addElement("location", true)
        addElement("properties", true)
    }

    /**
     * Reads elements in whatever order and subset the decoder reports, one local per index.
     * Anything not present stays null.
     */
    override fun deserialize(decoder: Decoder): SLUserWithRelations {
        val rd = decoder.beginStructure(descriptor)
        var birthday: String? = null
        var cid: String? = null
        var createdAt: Long? = null
        var firstName: String? = null
        var groups: List<String>? = null
        var lastName: String? = null
        var login: String? = null
        var middleName: String? = null
        var profilePicture: String? = null
        var remoteId: String? = null
        var timezone: String? = null
        var uid: String? = null
        var updatedAt: Long? = null
        var communications: List<Communication>? = null
        var location: SLAddress? = null
        var properties: List<SLIPropertyValue>? = null
        // Bit i marks element i as already read, from 0x1 up to 0x8000 (1 shl 15) for the
        // sixteenth element.
        var seen = 0
        var readAll = false
        var nextIndex = 0
        // After -2, nextIndex counts 0 through 15 and then 16, which hits the else branch and
        // stops. Otherwise an index outside 0..15 other than -1 and -2 throws
        // UnknownFieldException.
        loop@ while (true) {
            // -2: all elements follow in order without indices; -1: end of the structure
            val index = if (readAll) nextIndex++ else rd.decodeElementIndex(descriptor)
            when (index) {
                -2 -> readAll = true
                // If birthday arrives twice, the second read sees bit 0x1 set and passes the first
                // value as the old value for the decoder to update.
                0 -> {
                    birthday = (if((seen and 0x1) != 0) rd.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, birthday) else rd.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)) as String?
                    seen = seen or 0x1
                }
                1 -> {
                    cid = (if((seen and 0x2) != 0) rd.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, cid) else rd.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)) as String?
                    seen = seen or 0x2
                }
                2 -> {
                    createdAt = (if((seen and 0x4) != 0) rd.decodeNullableSerializableElement(descriptor, 2, LongSerializer.nullable, createdAt) else rd.decodeNullableSerializableElement(descriptor, 2, LongSerializer.nullable)) as Long?
                    seen = seen or 0x4
                }
                3 -> {
                    firstName = (if((seen and 0x8) != 0) rd.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable, firstName) else rd.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable)) as String?
                    seen = seen or 0x8
                }
                4 -> {
                    // groups is a list of strings decoded through ArrayListSerializer over
                    // StringSerializer. An explicit null keeps it null rather than empty.
                    groups = (if((seen and 0x10) != 0) rd.decodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(StringSerializer).nullable, groups) else rd.decodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(StringSerializer).nullable)) as List<String>?
                    seen = seen or 0x10
                }
                5 -> {
                    lastName = (if((seen and 0x20) != 0) rd.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable, lastName) else rd.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable)) as String?
                    seen = seen or 0x20
                }
                6 -> {
                    login = (if((seen and 0x40) != 0) rd.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable, login) else rd.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable)) as String?
                    seen = seen or 0x40
                }
                7 -> {
                    middleName = (if((seen and 0x80) != 0) rd.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable, middleName) else rd.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable)) as String?
                    seen = seen or 0x80
                }
                8 -> {
                    profilePicture = (if((seen and 0x100) != 0) rd.decodeNullableSerializableElement(descriptor, 8, StringSerializer.nullable, profilePicture) else rd.decodeNullableSerializableElement(descriptor, 8, StringSerializer.nullable)) as String?
                    seen = seen or 0x100
                }
                9 -> {
                    remoteId = (if((seen and 0x200) != 0) rd.decodeNullableSerializableElement(descriptor, 9, StringSerializer.nullable, remoteId) else rd.decodeNullableSerializableElement(descriptor, 9, StringSerializer.nullable)) as String?
                    seen = seen or 0x200
                }
                10 -> {
                    timezone = (if((seen and 0x400) != 0) rd.decodeNullableSerializableElement(descriptor, 10, StringSerializer.nullable, timezone) else rd.decodeNullableSerializableElement(descriptor, 10, StringSerializer.nullable)) as String?
                    seen = seen or 0x400
                }
                11 -> {
                    uid = (if((seen and 0x800) != 0) rd.decodeNullableSerializableElement(descriptor, 11, StringSerializer.nullable, uid) else rd.decodeNullableSerializableElement(descriptor, 11, StringSerializer.nullable)) as String?
                    seen = seen or 0x800
                }
                12 -> {
                    updatedAt = (if((seen and 0x1000) != 0) rd.decodeNullableSerializableElement(descriptor, 12, LongSerializer.nullable, updatedAt) else rd.decodeNullableSerializableElement(descriptor, 12, LongSerializer.nullable)) as Long?
                    seen = seen or 0x1000
                }
                13 -> {
                    communications = (if((seen and 0x2000) != 0) rd.decodeNullableSerializableElement(descriptor, 13, ArrayListSerializer(CommunicationSerializer).nullable, communications) else rd.decodeNullableSerializableElement(descriptor, 13, ArrayListSerializer(CommunicationSerializer).nullable)) as List<Communication>?
                    seen = seen or 0x2000
                }
                14 -> {
                    // location is read with AddressSerializer and yields an SLAddress, at bit
                    // 0x4000.
                    location = (if((seen and 0x4000) != 0) rd.decodeNullableSerializableElement(descriptor, 14, AddressSerializer.nullable, location) else rd.decodeNullableSerializableElement(descriptor, 14, AddressSerializer.nullable)) as SLAddress?
                    seen = seen or 0x4000
                }
                15 -> {
                    properties = (if((seen and 0x8000) != 0) rd.decodeNullableSerializableElement(descriptor, 15, ArrayListSerializer(SLIPropertyValueSerializer).nullable, properties) else rd.decodeNullableSerializableElement(descriptor, 15, ArrayListSerializer(SLIPropertyValueSerializer).nullable)) as List<SLIPropertyValue>?
                    seen = seen or 0x8000
                }
                -1 -> break@loop
                else -> if (readAll) break@loop else throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure, only after the loop has ended.
        rd.endStructure(descriptor)
        // Arguments are positional, so this order must match the constructor's parameter order.
        // Swapping two String parameters there would still compile but silently exchange values
        // such as firstName and lastName.
        return SLUserWithRelations(birthday, cid, createdAt, firstName, groups, lastName, login, middleName, profilePicture,
                remoteId, timezone, uid, updatedAt, communications, location, properties)
    }

    /**
     * Returns the element serializers in index order. The descriptor draws element types from this
     * array, so it must line up with the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable,
                    StringSerializer.nullable, ArrayListSerializer(StringSerializer).nullable, StringSerializer.nullable, StringSerializer.nullable,
                    StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
                    StringSerializer.nullable, StringSerializer.nullable, LongSerializer.nullable,
                    ArrayListSerializer(CommunicationSerializer).nullable,
                            AddressSerializer.nullable, ArrayListSerializer(SLIPropertyValueSerializer).nullable)

    /**
     * Which fields get written, and whether nulls are skipped, is decided by writeSelf. This
     * method only brackets that call with beginStructure and endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, obj: SLUserWithRelations) {
        val output = encoder.beginStructure(descriptor)
        SLUserWithRelations.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }
}
