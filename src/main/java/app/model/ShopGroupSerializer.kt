/*
 * Converts ShopGroupWithRelations to and from kotlinx.serialization formats by hand, as a
 * structure of eight elements of which only name is required. The descriptor assigns the names and
 * indices. Deserialize collects elements into locals until the decoder signals the end, then
 * builds the object and rejects input without a name. Serialize writes the elements in index order
 * and always includes name. childSerializers mirrors the same per-index serializers, so any change
 * to an element must be made across all four members consistently.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-in covers the internal-API serializer interface implemented here.
 */
@OptIn(InternalSerializationApi::class)
object ShopGroupSerializer : GeneratedSerializer<ShopGroupWithRelations> {

    /**
     * The element order sets indices 0 to 7, shared by deserialize, serialize and
     * childSerializers; formats see the serial name given here rather than the Kotlin class name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLShopGroupWithRelations") {

        element("id", String.serializer().descriptor, isOptional = true)
        // The wire key import maps to the Kotlin property _import.
        element("import", Boolean.serializer().descriptor, isOptional = true)
        element("location", PointSerializer.descriptor, isOptional = true)
        // name is the only non-optional element, so input lacking it cannot produce a
        // ShopGroupWithRelations.
        element("name", String.serializer().descriptor, isOptional = false)
        element("parent", String.serializer().descriptor, isOptional = true)
        element("timezone", String.serializer().descriptor, isOptional = true)
        element("weight", Int.serializer().descriptor, isOptional = true)
        // Each item of properties goes through SLIPropertyValueSerializer, and the list itself may
        // be absent or null.
        element("properties", ListSerializer(SLIPropertyValueSerializer).descriptor, isOptional = true)
    }

    /**
     * Reads elements in any order into locals, and optional elements that are not present stay
     * null. For example, input with only name set yields an object whose other seven fields are
     * null.
     */
    override fun deserialize(decoder: Decoder): ShopGroupWithRelations {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var _import: Boolean? = null
            var location: SLPoint? = null
            var name: String? = null
            var parent: String? = null
            var timezone: String? = null
            var weight: Int? = null
            var properties: List<SLIPropertyValue>? = null
            var seenMask: Int = 0

            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        id = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, id)
                        seenMask = seenMask or (0x1 shl 0)
                    }
                    1 -> {
                        _import = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer().nullable, _import)
                        seenMask = seenMask or (0x1 shl 1)
                    }
                    2 -> {
                        location = decodeNullableSerializableElement(descriptor, 2, PointSerializer.nullable, location)
                        seenMask = seenMask or (0x1 shl 2)
                    }
                    3 -> {
                        // name is read as a plain string rather than a nullable element, so the
                        // decoder must supply an actual string value at this index.
                        name = decodeStringElement(descriptor, 3)
                        seenMask = seenMask or (0x1 shl 3)
                    }
                    4 -> {
                        parent = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, parent)
                        seenMask = seenMask or (0x1 shl 4)
                    }
                    5 -> {
                        timezone = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, timezone)
                        seenMask = seenMask or (0x1 shl 5)
                    }
                    6 -> {
                        weight = decodeNullableSerializableElement(descriptor, 6, Int.serializer().nullable, weight)
                        seenMask = seenMask or (0x1 shl 6)
                    }
                    7 -> {
                        // A new ListSerializer is built on each call, and it decodes every item
                        // with SLIPropertyValueSerializer. A repeated key replaces the earlier
                        // list with the later one.
                        properties = decodeNullableSerializableElement(descriptor, 7, ListSerializer(SLIPropertyValueSerializer).nullable, properties)
                        seenMask = seenMask or (0x1 shl 7)
                    }
                    // Any index other than 0..7 or DECODE_DONE throws UnknownFieldException with
                    // that index.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // The object is created only after DECODE_DONE. If name was never read it is still
            // null at this point, and MissingFieldException("name") is thrown instead of building
            // a partial object.
            ShopGroupWithRelations(
                id = id,
                _import = _import,
                location = location,
                name = name ?: throw MissingFieldException("name"),
                parent = parent,
                timezone = timezone,
                weight = weight,
                properties = properties,
            )
        }
    }

    /**
     * Optional elements are written only when they are non-null or when shouldEncodeElementDefault
     * returns true for them, while name at index 3 is written unconditionally.
     */
    override fun serialize(encoder: Encoder, value: ShopGroupWithRelations) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.id != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value._import != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value._import)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.location != null) compositeOutput.encodeNullableSerializableElement(descriptor, 2, PointSerializer, value.location)
        // There is no null or default check here, because name is a non-null String in the model
        // and required by the descriptor, so it is always emitted.
        compositeOutput.encodeStringElement(descriptor, 3, value.name)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.parent != null) compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.parent)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.timezone != null) compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.timezone)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.weight != null) compositeOutput.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.weight)
        // The list serializer passed here is the non-nullable form, and the nullable-element call
        // deals with a null properties value itself.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.properties != null) compositeOutput.encodeNullableSerializableElement(descriptor, 7, ListSerializer(SLIPropertyValueSerializer), value.properties)
        // Closes the structure opened by beginStructure and must follow the last element write.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Entry 3 is the only non-nullable serializer, matching the required name; the other seven are
     * nullable and stay in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Boolean.serializer().nullable,
        PointSerializer.nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        ListSerializer(SLIPropertyValueSerializer).nullable,
    )
}
