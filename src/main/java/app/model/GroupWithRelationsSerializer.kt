package app.model

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object GroupWithRelationsSerializer: GeneratedSerializer<GroupWithRelations> {
    override val descriptor: SerialDescriptor =SerialClassDescImpl("ru.syneren.sl.summer.model.SLGroupWithRelations", this).apply {
        addElement("defaultTemplateId", isOptional = true)
        addElement("id", isOptional = true)
        addElement("import", isOptional = true)
        addElement("name", isOptional = false)
        addElement("parent", isOptional = true)
        addElement("weight", isOptional = true)
        addElement("properties", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(StringSerializer),
        makeNullable(StringSerializer),
        makeNullable(BooleanSerializer),
        StringSerializer,
        makeNullable(StringSerializer),
        makeNullable(IntSerializer),
        makeNullable(ArrayListSerializer(PropertySerializer))
    )

    override fun deserialize(decoder: Decoder): GroupWithRelations = with(decoder.beginStructure(descriptor)){
        var defaultTemplateId1: String? = null
        var id1: String? = null
        var isImport1: Boolean? = null
        var name: String? = null
        var parent1: String? = null
        var weight1: Int? = null
        var properties1: List<Property>? = null
        var i = 0
        var readAll = false
        var index = 0

        loop@while(true){
            // after READ_ALL the elements follow in declaration order
            index = if (readAll) index + 1 else decodeElementIndex(descriptor)
            when(index){
                CompositeDecoder.READ_ALL -> {
                    readAll = true
                    index = -1
                }
                CompositeDecoder.READ_DONE->break@loop
                0 -> defaultTemplateId1 = (if ((i and 0x1) != 0) updateNullableSerializableElement( descriptor, 0, StringSerializer, defaultTemplateId1 ) else decodeNullableSerializableElement( descriptor, 0, StringSerializer )).also{ i = i or 0x1 }
                1 -> id1 = (if ((i and 0x2) != 0) updateNullableSerializableElement( descriptor, 1, StringSerializer, id1 ) else decodeNullableSerializableElement( descriptor, 1, StringSerializer )).also{ i = i or 0x2 }
                2 -> isImport1 = (if ((i and 0x4) != 0) updateNullableSerializableElement( descriptor, 2, BooleanSerializer, isImport1 ) else decodeNullableSerializableElement( descriptor, 2, BooleanSerializer )).also{ i = i or 0x4 }
                3 -> name = decodeStringElement( descriptor, 3 ).also{ i = i or 0x8 }
                4 -> parent1 = (if ((i and 0x10) != 0) updateNullableSerializableElement( descriptor, 4, StringSerializer, parent1 ) else decodeNullableSerializableElement( descriptor, 4, StringSerializer )).also{ i = i or 0x10 }
                5 -> weight1 = (if ((i and 0x20) != 0) updateNullableSerializableElement( descriptor, 5, IntSerializer, weight1 ) else decodeNullableSerializableElement( descriptor, 5, IntSerializer )).also{ i = i or 0x20 }
                6 -> properties1 = (if ((i and 0x40) != 0) updateNullableSerializableElement( descriptor, 6, ArrayListSerializer(PropertySerializer), properties1 ) else decodeNullableSerializableElement( descriptor, 6, ArrayListSerializer(PropertySerializer) )).also{ i = i or 0x40 }
                else -> throw UnknownFieldException(index)
            }
            if (readAll && index == 6) break@loop
        }
        endStructure(descriptor)
        GroupWithRelations(i, defaultTemplateId1, id1, isImport1, name, parent1, weight1, properties1, null)
    }

    override fun serialize(encoder: Encoder, obj: GroupWithRelations) = with(encoder.beginStructure(descriptor)){
        GroupWithRelations.writeSelf(obj, this, descriptor )
        endStructure(descriptor)
    }
}
