/*
 * Converts a PropertyValue to a seven-element structure and back, written by hand with
 * kotlinx.serialization. The descriptor fixes the index of each element, and serialize and
 * deserialize must use the same indexes. Adding or reordering a field therefore means editing all
 * three places together. Decoding accepts elements either in sequential order or by index. It
 * collects the fields into nullable locals and only then builds the PropertyValue, failing if key
 * or type never arrived.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.SerializationException

/**
 * decodeSequentially is experimental API, which is why the opt-in is needed.
 */
@OptIn(ExperimentalSerializationApi::class)
object SLIPropertyValueSerializer : KSerializer<PropertyValue> {
    /**
     * This index order, extra at 0 through value at 6, is the contract both methods follow. Only
     * key and type are declared non-optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLIPropertyValue") {
        element("extra", JsonElement.serializer().descriptor, isOptional = true)
        element("import", Boolean.serializer().descriptor, isOptional = true)
        element("key", String.serializer().descriptor, isOptional = false)
        element("name", String.serializer().descriptor, isOptional = true)
        element("type", ItemPropertyTypeSerializer.descriptor, isOptional = false)
        element("view", ValueTypeSerializer.descriptor, isOptional = true)
        element("value", ListSerializer(JsonElement.serializer()).descriptor, isOptional = true)
    }

    /**
     * Every element is passed to the encoder, nulls included. Whether a null field actually
     * appears in the output depends on the format's settings.
     */
    override fun serialize(encoder: Encoder, value: PropertyValue) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, JsonElement.serializer(), value.extra)
        encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value._import)
        encodeStringElement(descriptor, 2, value.key)
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.name)
        encodeSerializableElement(descriptor, 4, ItemPropertyTypeSerializer, value.type)
        encodeNullableSerializableElement(descriptor, 5, ValueTypeSerializer, value.view)
        encodeNullableSerializableElement(descriptor, 6, ListSerializer(JsonElement.serializer()), value.value)
    }

    /**
     * Each field starts as null and is filled when its element is decoded, so a field missing from
     * the input stays null. The previous value passed to each call is that field's current local.
     */
    override fun deserialize(decoder: Decoder): PropertyValue = decoder.decodeStructure(descriptor) {
        var extra: JsonElement? = null
        var importeds: Boolean? = null
        var key: String? = null
        var name: String? = null
        var type: ItemPropertyType? = null
        var view: ValueType? = null
        var value: List<JsonElement>? = null

        // The format may deliver all elements in declaration order
        if (decodeSequentially()) {
            extra = decodeNullableSerializableElement(descriptor, 0, JsonElement.serializer().nullable, extra)
            importeds = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer().nullable, importeds)
            key = decodeStringElement(descriptor, 2)
            name = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, name)
            type = decodeSerializableElement(descriptor, 4, ItemPropertyTypeSerializer, type)
            view = decodeNullableSerializableElement(descriptor, 5, ValueTypeSerializer.nullable, view)
            value = decodeNullableSerializableElement(descriptor, 6, ListSerializer(JsonElement.serializer()).nullable, value)
        } else {
            // Keyed formats such as Json return indexes in input order. If an element repeats, the
            // later value overwrites the local.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> extra = decodeNullableSerializableElement(descriptor, index, JsonElement.serializer().nullable, extra)
                    1 -> importeds = decodeNullableSerializableElement(descriptor, index, Boolean.serializer().nullable, importeds)
                    2 -> key = decodeStringElement(descriptor, index)
                    3 -> name = decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, name)
                    4 -> type = decodeSerializableElement(descriptor, index, ItemPropertyTypeSerializer, type)
                    5 -> view = decodeNullableSerializableElement(descriptor, index, ValueTypeSerializer.nullable, view)
                    6 -> value = decodeNullableSerializableElement(descriptor, index, ListSerializer(JsonElement.serializer()).nullable, value)

                    // DECODE_DONE ends the loop. Any index outside 0..6 means the format and the
                    // descriptor disagree, and it is rejected.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unknown index $index")
                }
            }
        }

        // key and type are forced with !!, so input that lacks either one throws
        // NullPointerException. For example, {"key":"a"} with no type fails here.
        PropertyValue( extra, importeds, key!!, name, type!!, view, value)
    }
}
/**
 * Gives the same serializer object two more names. Both resolve to SLIPropertyValueSerializer.
 */
typealias PropertySerializer = SLIPropertyValueSerializer
typealias SLPropertySerializer = SLIPropertyValueSerializer
