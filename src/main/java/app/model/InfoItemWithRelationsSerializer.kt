/*
 * Serializes InfoItemWithRelations by hand as a ten-element structure in which only name is
 * required and every other element is nullable and optional. serialize writes all ten elements in
 * descriptor order, nulls included, and sends properties through a list of PropertySerializer.
 * deserialize collects elements in any order into nullable locals and sets one bit when name
 * arrives. It throws MissingFieldException if that bit is still clear when the structure ends. The
 * file-level suppression lets the code reference library members that are not otherwise visible
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object InfoItemWithRelationsSerializer : KSerializer<InfoItemWithRelations> {
    /**
     * Index positions here are shared with the numeric indices in serialize and deserialize. The
     * wire names created_at, updated_at and import differ from the createdAt, updatedAt and
     * importFlag properties they carry.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLInfoItemWithRelations") {
                element < String ? > ("body", isOptional = true)
                element < Long ? > ("created_at", isOptional = true)
                element < String ? > ("creator", isOptional = true)
                element < String ? > ("description", isOptional = true)
                element < String ? > ("id", isOptional = true)
                element < String ? > ("image", isOptional = true)
                element < Boolean ? > ("import", isOptional = true)
                element < String > ("name", isOptional = false)
                element < Long ? > ("updated_at", isOptional = true)
                // Declared as a list of PropertyValue, while the element serializer actually used
                // in both directions is PropertySerializer.
                element < List < PropertyValue > ? > ("properties", isOptional = true)

            }

    override fun serialize(encoder: Encoder, value: InfoItemWithRelations) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.body)
            encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.createdAt)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.creator)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.id)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.image)
            encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.importFlag)
            encodeStringElement(descriptor, 7, value.name)
            encodeNullableSerializableElement(descriptor, 8, Long.serializer(), value.updatedAt)
            encodeNullableSerializableElement(descriptor, 9, ListSerializer(PropertySerializer), value.properties)

        }
    }

    /**
     * Absent elements stay null, and an element that appears twice keeps the last value read.
     */
    override fun deserialize(decoder: Decoder): InfoItemWithRelations = decoder.decodeStructure(descriptor) {
        var body: String? = null
        var createdAt: Long? = null
        var creator: String? = null
        var description: String? = null
        var id: String? = null
        var image: String? = null
        var import: Boolean? = null
        var name: String? = null
        var updatedAt: Long? = null
        var properties: List<PropertyValue>? = null

        // bit 7 is set once the required "name" element has been read
        var isComplete = 0
        mainLoop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> body = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                1 -> createdAt = decodeNullableSerializableElement(descriptor, 1, Long.serializer().nullable)
                2 -> creator = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
                3 -> description = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
                4 -> id = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable)
                5 -> image = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable)
                6 -> import = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer().nullable)
                // Unlike every other element, name is decoded as a non-nullable string instead of
                // through a nullable serializer.
                7 -> { name = decodeStringElement(descriptor, 7); isComplete = isComplete or 0b10000000 }
                8 -> updatedAt = decodeNullableSerializableElement(descriptor, 8, Long.serializer().nullable)
                // Each read builds a fresh list serializer around PropertySerializer, the same
                // pairing that serialize uses at index 9.
                9 -> properties = decodeNullableSerializableElement(descriptor, 9, ListSerializer(PropertySerializer).nullable)

                CompositeDecoder.DECODE_DONE -> break@mainLoop
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // Example: input carrying only id and body leaves isComplete at 0, so 0 and 0b10000000 is
        // 0 and the exception names name. With name present, the masked value is 128 and the check
        // passes.
        if (isComplete and 0b10000000 == 0) throw MissingFieldException("name")

        // Arguments are positional and follow descriptor order; name!! holds because the check
        // above proved that name was assigned.
        InfoItemWithRelations(body, createdAt, creator, description, id, image, import, name!!, updatedAt, properties)

    }
}
