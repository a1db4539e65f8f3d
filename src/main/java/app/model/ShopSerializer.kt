/*
 * Reads and writes Shop through kotlinx.serialization as a nine-element structure in which only
 * name, at index 5, is required. address, group, id, import, location, phones, timezone and
 * workTimes may each be absent or null. deserialize keeps one local per element plus a seen bit
 * mask and accepts elements in any order the decoder reports. It constructs Shop only after
 * endStructure, so a missing name surfaces as MissingFieldException. serialize always writes name
 * and writes each nullable element only when it is non-null or the encoder asks for defaults;
 * location and work times are delegated to PointSerializer and WeekWorkTimeSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ShopSerializer : kotlinx.serialization.internal.GeneratedSerializer<Shop> {
    /**
     * true marks an element as optional, so a format may leave it out; name is the only element
     * marked false.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLShop", this, 9).apply {
        addElement("address", true)
        addElement("group", true)
        addElement("id", true)
        // This element is named import in the encoded form but maps to the Shop property _import.
        addElement("import", true)
        addElement("location", true)
        addElement("name", false)
        addElement("phones", true)
        addElement("timezone", true)
        addElement("workTimes", true)
    }

    override fun deserialize(decoder: Decoder): Shop {
        var address : String? = null
        var group : String? = null
        var id : String? = null
        var imported : Boolean? = null
        var location : Point? = null
        var name : String? = null
        var phones : List<String>? = null
        var timezone : String? = null
        var workTimes : WeekWorkTime? = null
        // Bit i is set once element i has been read, from 1 for address up to 256 for workTimes.
        // For example, input holding only id and name leaves seen at 4 or 32, which is 36.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        whileset@ while(true) {
            // -1 means there are no more elements; indices 0 to 8 select a field, and any other
            // value except -2 raises UnknownFieldException.
            val idx = composite.decodeElementIndex(descriptor)
            when(idx) {
                -1 -> break@whileset
                -2 -> {
                    // Read every element in order, then finish
                    var i = 0
                    // Walks indices 0 through 8 once, so each element is decoded exactly once in
                    // descriptor order. The bit for index i is 1 shl i, which matches the masks
                    // used in the per-index branches below.
                    while (i <= 8) {
                        when(i) {
                            0 -> {
                                // When the bit for this element is already set, the earlier value
                                // is handed to the decoder as the previous value; otherwise the
                                // element is decoded fresh.
                                address = (if(seen and 1 != 0) composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable, address) else composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable)) as String?
                                seen = seen or (1 shl i)
                            }
                            1 -> {
                                group = (if(seen and 2 != 0) composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable, group) else composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable)) as String?
                                seen = seen or (1 shl i)
                            }
                            2 -> {
                                id = (if(seen and 4 != 0) composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable, id) else composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable)) as String?
                                seen = seen or (1 shl i)
                            }
                            3 -> {
                                imported = (if(seen and 8 != 0) composite.decodeNullableSerializableElement(descriptor, i, BooleanSerializer.nullable, imported) else composite.decodeNullableSerializableElement(descriptor, i, BooleanSerializer.nullable)) as Boolean?
                                seen = seen or (1 shl i)
                            }
                            4 -> {
                                location = (if(seen and 16 != 0) composite.decodeNullableSerializableElement(descriptor, i, PointSerializer.nullable, location) else composite.decodeNullableSerializableElement(descriptor, i, PointSerializer.nullable)) as Point?
                                seen = seen or (1 shl i)
                            }
                            5 -> {
                                // name is decoded as a plain non-nullable string because it is the
                                // one required element.
                                name = composite.decodeStringElement(descriptor, i)
                                seen = seen or (1 shl i)
                            }
                            6 -> {
                                // A list serializer of strings is built here for the phones
                                // element and wrapped as nullable, so an explicit null is
                                // accepted.
                                val phonesSerializer = ArrayListSerializer(StringSerializer)
                                phones = (if(seen and 64 != 0) composite.decodeNullableSerializableElement(descriptor, i, phonesSerializer.nullable, phones) else composite.decodeNullableSerializableElement(descriptor, i, phonesSerializer.nullable)) as List<String>?
                                seen = seen or (1 shl i)
                            }
                            7 -> {
                                timezone = (if(seen and 128 != 0) composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable, timezone) else composite.decodeNullableSerializableElement(descriptor, i, StringSerializer.nullable)) as String?
                                seen = seen or (1 shl i)
                            }
                            8 -> {
                                workTimes = (if(seen and 256 != 0) composite.decodeNullableSerializableElement(descriptor, i, WeekWorkTimeSerializer.nullable, workTimes) else composite.decodeNullableSerializableElement(descriptor, i, WeekWorkTimeSerializer.nullable)) as WeekWorkTime?
                                seen = seen or (1 shl i)
                            }
                        }
                        ++i
                    }
                    // All nine elements have now been read, so the outer loop ends without asking
                    // for another index.
                    break@whileset
                }
                0 -> {
                    address = (if(seen and 1 != 0) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, address) else composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)) as String?
                    seen = seen or 1
                }
                1 -> {
                    group = (if(seen and 2 != 0) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, group) else composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)) as String?
                    seen = seen or 2
                }
                2 -> {
                    id = (if(seen and 4 != 0) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, id) else composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)) as String?
                    seen = seen or 4
                }
                3 -> {
                    imported = (if(seen and 8 != 0) composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.nullable, imported) else composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.nullable)) as Boolean?
                    seen = seen or 8
                }
                4 -> {
                    location = (if(seen and 16 != 0) composite.decodeNullableSerializableElement(descriptor, 4, PointSerializer.nullable, location) else composite.decodeNullableSerializableElement(descriptor, 4, PointSerializer.nullable)) as Point?
                    seen = seen or 16
                }
                5 -> {
                    // A second name element simply overwrites the first, because no previous value
                    // is passed for it.
                    name = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    val phonesSerializer = ArrayListSerializer(StringSerializer)
                    phones = (if(seen and 64 != 0) composite.decodeNullableSerializableElement(descriptor, 6, phonesSerializer.nullable, phones) else composite.decodeNullableSerializableElement(descriptor, 6, phonesSerializer.nullable)) as List<String>?
                    seen = seen or 64
                }
                7 -> {
                    timezone = (if(seen and 128 != 0) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable, timezone) else composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable)) as String?
                    seen = seen or 128
                }
                8 -> {
                    workTimes = (if(seen and 256 != 0) composite.decodeNullableSerializableElement(descriptor, 8, WeekWorkTimeSerializer.nullable, workTimes) else composite.decodeNullableSerializableElement(descriptor, 8, WeekWorkTimeSerializer.nullable)) as WeekWorkTime?
                    seen = seen or 256
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before Shop is built, so the required-name check below runs only
        // after all input for this object has been consumed.
        composite.endStructure(descriptor)
        // Every optional element that never appeared is passed as null. For example, input holding
        // just a name produces a Shop whose other eight properties are null.
        return Shop(address = address, group = group, id = id, _import = imported, location = location, name = name ?: throw MissingFieldException("name"), phones = phones, timezone = timezone, workTimes = workTimes)
    }

    override fun serialize(encoder: Encoder, obj: Shop) {
        val composite = encoder.beginStructure(descriptor)
        // Each optional element is written when the encoder wants defaults or the value is
        // non-null. With defaults off, a Shop holding only a name and a timezone writes elements 5
        // and 7 only.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || obj.address != null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.address)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || obj.group != null) composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.group)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || obj.id != null) composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.id)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || obj._import != null) composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, obj._import)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || obj.location != null) composite.encodeNullableSerializableElement(descriptor, 4, PointSerializer, obj.location)
        // name is required, so it is written unconditionally.
        composite.encodeStringElement(descriptor, 5, obj.name)
        // A new list serializer is created on each call; the output still follows index order 0 to
        // 8.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || obj.phones != null) composite.encodeNullableSerializableElement(descriptor, 6, ArrayListSerializer(StringSerializer), obj.phones)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || obj.timezone != null) composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.timezone)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || obj.workTimes != null) composite.encodeNullableSerializableElement(descriptor, 8, WeekWorkTimeSerializer, obj.workTimes)
        composite.endStructure(descriptor)
    }

    /**
     * Lists nullable serializers for the eight optional elements and the plain string serializer
     * for name, in descriptor index order so that position i describes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, PointSerializer.nullable, StringSerializer, ArrayListSerializer(StringSerializer).nullable, StringSerializer.nullable, WeekWorkTimeSerializer.nullable)
}
