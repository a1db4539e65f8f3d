/*
 * Converts OrderServiceItem to and from a structured format with seven optional elements:
 * description, id, image, name, price, remoteId and serviceId. Encoding opens the structure and
 * passes each field to OrderServiceItem.writeSelf, which must use the same indices as this
 * descriptor. Decoding walks the indices the decoder reports and fills one local variable per
 * element. The constructor call at the end takes those locals in descriptor order, so reordering
 * elements needs matching changes in the descriptor, in writeSelf and in deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object SLOrderServiceItemSerializer : GeneratedSerializer<OrderServiceItem> {

    /**
     * Every element is marked optional, so any of them may be missing from the input, and its
     * local then stays null.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLOrderServiceItem", this, 7) {
        init {
            addElement("description", true)
            addElement("id", true)
            addElement("image", true)
            addElement("name", true)
            addElement("price", true)
            addElement("remoteId", true)
            addElement("serviceId", true)
        }
    }

    override fun serialize(encoder: Encoder, value: OrderServiceItem) {
        encodeBody(encoder, value)
    }

    fun encodeBody(encoder: Encoder, obj: OrderServiceItem) {
        val output = encoder.beginStructure(descriptor)
        // writeSelf writes the fields inside the structure opened just above, which endStructure
        // then closes.
        OrderServiceItem.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderServiceItem {
        val input = decoder.beginStructure(descriptor)
        var str1: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var decimal: Double? = null
        var str5: String? = null
        var str6: String? = null
        // After -2 every element is read in declaration order without asking the decoder for indices
        var readAll = false
        // In sequential mode, next feeds indices 0 through 6, and reading index 6 ends the loop.
        var next = 0
        // j records which elements were seen, one bit per index, from 1 for index 0 up to 64 for
        // index 6.
        var j = 0
        loop@ while (true) {
            // An index of -1 ends the loop, and any index outside -2..6 throws
            // UnknownFieldException.
            when (val i = if (readAll) next++ else input.decodeElementIndex(descriptor)) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                    // If description already appeared, its earlier value goes in as the previous
                    // value, so a repeated key is decoded against it rather than from scratch.
                    str1 = (if ((j and 1) != 0) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, str1) else input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)) as String?
                    j = j or 1
                }
                1 -> {
                    str2 = (if ((j and 2) != 0) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, str2) else input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)) as String?
                    j = j or 2
                }
                2 -> {
                    str3 = (if ((j and 4) != 0) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, str3) else input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)) as String?
                    j = j or 4
                }
                3 -> {
                    str4 = (if ((j and 8) != 0) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable, str4) else input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable)) as String?
                    j = j or 8
                }
                4 -> {
                    // Price is the only element decoded as a nullable Double.
                    decimal = (if ((j and 16) != 0) input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.nullable, decimal) else input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.nullable)) as Double?
                    j = j or 16
                }
                5 -> {
                    str5 = (if ((j and 32) != 0) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable, str5) else input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable)) as String?
                    j = j or 32
                }
                6 -> {
                    str6 = (if ((j and 64) != 0) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable, str6) else input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable)) as String?
                    j = j or 64
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The locals are passed in descriptor order: str1 is description, str2 id, str3 image,
        // str4 name, decimal price, str5 remoteId and str6 serviceId.
        return OrderServiceItem(str1, str2, str3, str4, decimal, str5, str6)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Nullable serializers listed by element index: index 4 uses the Double serializer and all
        // others use the String serializer.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
                DoubleSerializer.nullable, StringSerializer.nullable,
                StringSerializer.nullable)
    }
}
