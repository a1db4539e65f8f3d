/*
 * Reads and writes GroupWithRelations as a seven-element structure in which only name is required.
 * The descriptor, childSerializers and the index cases in deserialize and serialize share one
 * index order, 0 to 6, and must be changed together. Decoding loops over the indices the decoder
 * reports, tracks the elements it has seen in the bit mask i, and builds the object at the end.
 * Encoding omits null optional elements unless defaults are to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.MissingFieldException

object GroupWithRelationsSerializer: GeneratedSerializer<GroupWithRelations> {
    override val descriptor: SerialDescriptor =PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLGroupWithRelations", this, 7).apply {
        addElement("defaultTemplateId", isOptional = true)
        addElement("id", isOptional = true)
        // The serial name import maps to the importFlag property in both directions.
        addElement("import", isOptional = true)
        addElement("name", isOptional = false)
        addElement("parent", isOptional = true)
        addElement("weight", isOptional = true)
        // properties is a nullable list of Property values, handled by ArrayListSerializer wrapped
        // around PropertySerializer.
        addElement("properties", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer,
        StringSerializer.nullable,
        IntSerializer.nullable,
        ArrayListSerializer(PropertySerializer).nullable
    )

    override fun deserialize(decoder: Decoder): GroupWithRelations = with(decoder.beginStructure(descriptor)){
        var defaultTemplateId1: String? = null
        var id1: String? = null
        var isImport1: Boolean? = null
        var name: String? = null
        var parent1: String? = null
        var weight1: Int? = null
        var properties1: List<Property>? = null
        // i holds one bit per element, bit n being 1 shl n; for example, reading name and weight
        // sets 0x8 or 0x20 = 0x28.
        var i = 0
        var readAll = false
        var index = 0

        loop@while(true){
            // after READ_ALL the elements follow in declaration order
            index = if (readAll) index + 1 else decodeElementIndex(descriptor)
            // Any index other than -2, -1 and 0 to 6 throws UnknownFieldException.
            when(index){
                -2 -> {
                    // Sequential mode: resetting index to -1 makes the next pass start at element
                    // 0.
                    readAll = true
                    index = -1
                }
                CompositeDecoder.DECODE_DONE->break@loop
                // A repeated element passes its earlier value to the decoder as the old value,
                // while the first occurrence decodes without one. Each branch then sets its bit
                // through also.
                0 -> defaultTemplateId1 = (if ((i and 0x1) != 0) decodeNullableSerializableElement( descriptor, 0, StringSerializer.nullable, defaultTemplateId1 ) else decodeNullableSerializableElement( descriptor, 0, StringSerializer.nullable )).also{ i = i or 0x1 }
                1 -> id1 = (if ((i and 0x2) != 0) decodeNullableSerializableElement( descriptor, 1, StringSerializer.nullable, id1 ) else decodeNullableSerializableElement( descriptor, 1, StringSerializer.nullable )).also{ i = i or 0x2 }
                2 -> isImport1 = (if ((i and 0x4) != 0) decodeNullableSerializableElement( descriptor, 2, BooleanSerializer.nullable, isImport1 ) else decodeNullableSerializableElement( descriptor, 2, BooleanSerializer.nullable )).also{ i = i or 0x4 }
                3 -> name = decodeStringElement( descriptor, 3 ).also{ i = i or 0x8 }
                4 -> parent1 = (if ((i and 0x10) != 0) decodeNullableSerializableElement( descriptor, 4, StringSerializer.nullable, parent1 ) else decodeNullableSerializableElement( descriptor, 4, StringSerializer.nullable )).also{ i = i or 0x10 }
                5 -> weight1 = (if ((i and 0x20) != 0) decodeNullableSerializableElement( descriptor, 5, IntSerializer.nullable, weight1 ) else decodeNullableSerializableElement( descriptor, 5, IntSerializer.nullable )).also{ i = i or 0x20 }
                // A new ArrayListSerializer is built on each use, both here and in serialize.
                6 -> properties1 = (if ((i and 0x40) != 0) decodeNullableSerializableElement( descriptor, 6, ArrayListSerializer(PropertySerializer).nullable, properties1 ) else decodeNullableSerializableElement( descriptor, 6, ArrayListSerializer(PropertySerializer).nullable )).also{ i = i or 0x40 }
                else -> throw UnknownFieldException(index)
            }
            // In sequential mode the loop stops after index 6, the last element, instead of
            // waiting for DECODE_DONE.
            if (readAll && index == 6) break@loop
        }
        endStructure(descriptor)
        // Only name is checked, and a missing name throws MissingFieldException. The other fields
        // stay null when absent, so the bits in i only steer the old-value choice above.
        GroupWithRelations(defaultTemplateId = defaultTemplateId1, id = id1, importFlag = isImport1, name = name ?: throw MissingFieldException("name"), parent = parent1, weight = weight1, properties = properties1)
    }

    override fun serialize(encoder: Encoder, obj: GroupWithRelations) = with(encoder.beginStructure(descriptor)){
        // Each nullable element is written only when non-null or when shouldEncodeElementDefault
        // asks for it; name is always written.
        if (shouldEncodeElementDefault(descriptor, 0) || obj.defaultTemplateId != null) encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.defaultTemplateId)
        if (shouldEncodeElementDefault(descriptor, 1) || obj.id != null) encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.id)
        if (shouldEncodeElementDefault(descriptor, 2) || obj.importFlag != null) encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, obj.importFlag)
        encodeStringElement(descriptor, 3, obj.name)
        if (shouldEncodeElementDefault(descriptor, 4) || obj.parent != null) encodeNullableSerializableElement(descriptor, 4, StringSerializer, obj.parent)
        if (shouldEncodeElementDefault(descriptor, 5) || obj.weight != null) encodeNullableSerializableElement(descriptor, 5, IntSerializer, obj.weight)
        if (shouldEncodeElementDefault(descriptor, 6) || obj.properties != null) encodeNullableSerializableElement(descriptor, 6, ArrayListSerializer(PropertySerializer), obj.properties)
        endStructure(descriptor)
    }
}
