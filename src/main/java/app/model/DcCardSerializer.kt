/*
 * Converts DcCard to and from a structured format with kotlinx.serialization, using nine elements
 * at indices 0 to 8. number and type are required, while the seven in between are optional and
 * nullable. deserialize reads elements in whatever order the decoder supplies, records each in a
 * bit mask, and after the structure ends throws MissingFieldException if number or type was never
 * seen. serialize always writes number and type and writes the other elements only when they are
 * non-null or the format asks for defaults. The descriptor, childSerializers and both methods
 * share the same index layout and must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DcCardSerializer : GeneratedSerializer<DcCard> {
    override val descriptor: SerialDescriptor = run {
        // The count 9 must equal the number of addElement calls below, and the serial name is the
        // given string rather than this class's name.
        val desc = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLDcCard", this@DcCardSerializer, 9)
        // false marks number as required; type at index 8 is the only other required element.
        desc.addElement("number", false)
        desc.addElement("bonus", true)
        desc.addElement("description", true)
        desc.addElement("discount", true)
        desc.addElement("firstName", true)
        desc.addElement("lastName", true)
        desc.addElement("middleName", true)
        desc.addElement("phone", true)
        desc.addElement("type", false)
        desc
    }

    /**
     * Index 0 uses the non-nullable string serializer and index 8 uses DcCardTypeSerializer; the
     * seven between them are nullable, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                StringSerializer,
                FloatSerializer.nullable,
                StringSerializer.nullable,
                FloatSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                DcCardTypeSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DcCard {
        // Bit 1 stands for number and bit 256 for type; the return statement checks only these two
        // bits, while the others only decide whether a repeated element is merged with its earlier
        // value.
        var bitMask = 0
        var number: String? = null
        var bonus: Float? = null
        var description: String? = null
        var discount: Float? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var phone: String? = null
        // Held as nullable only until element 8 is read, because DcCard needs a non-null type.
        var type: DcCardType? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break@loop
            }
            // READ_ALL: the format hands over every element in order, read them in one pass
            val readAll = index == -2
            // Read-all mode walks 0..8 in one pass; otherwise only the single returned index is
            // handled.
            for (elementIndex in (if (readAll) 0..8 else index..index)) {
                when (elementIndex) {
                    0 -> {
                        // number is read as a plain string with no old value, so a repeated number
                        // element simply replaces the earlier one.
                        number = input.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        bonus = if ((bitMask and 2) != 0) input.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.nullable, bonus)
                        else input.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.nullable)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        description = if ((bitMask and 4) != 0) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, description)
                        else input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        discount = if ((bitMask and 8) != 0) input.decodeNullableSerializableElement(descriptor, 3, FloatSerializer.nullable, discount)
                        else input.decodeNullableSerializableElement(descriptor, 3, FloatSerializer.nullable)
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        firstName = if ((bitMask and 16) != 0) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.nullable, firstName)
                        else input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.nullable)
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        lastName = if ((bitMask and 32) != 0) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable, lastName)
                        else input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable)
                        bitMask = bitMask or 32
                    }
                    6 -> {
                        middleName = if ((bitMask and 64) != 0) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable, middleName)
                        else input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable)
                        bitMask = bitMask or 64
                    }
                    7 -> {
                        phone = if ((bitMask and 128) != 0) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable, phone)
                        else input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable)
                        bitMask = bitMask or 128
                    }
                    8 -> {
                        // On a repeat, type!! passes the earlier value as the old value; bit 256
                        // is set only after type has been assigned from a decode call.
                        type = if ((bitMask and 256) != 0) input.decodeSerializableElement(descriptor, 8, DcCardTypeSerializer, type!!)
                        else input.decodeSerializableElement(descriptor, 8, DcCardTypeSerializer)
                        bitMask = bitMask or 256
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            if (readAll) {
                break@loop
            }
        }
        input.endStructure(descriptor)
        // Example: input with number but no type leaves bit 256 clear, so construction throws
        // MissingFieldException for type; optional elements that were not seen pass through as
        // null.
        return DcCard(number = if ((bitMask and 1) != 0) number!! else throw MissingFieldException("number"), bonus = bonus, description = description, discount = discount, firstName = firstName, lastName = lastName, middleName = middleName, phone = phone, type = if ((bitMask and 256) != 0) type!! else throw MissingFieldException("type"))
    }

    /**
     * number and type are written unconditionally; each optional element is written only when it
     * is non-null or shouldEncodeElementDefault returns true for its index.
     */
    override fun serialize(encoder: Encoder, obj: DcCard) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, obj.number)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.bonus != null) output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer, obj.bonus)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.description != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.description)
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.discount != null) output.encodeNullableSerializableElement(descriptor, 3, FloatSerializer, obj.discount)
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.firstName != null) output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, obj.firstName)
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.lastName != null) output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, obj.lastName)
        if (output.shouldEncodeElementDefault(descriptor, 6) || obj.middleName != null) output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, obj.middleName)
        if (output.shouldEncodeElementDefault(descriptor, 7) || obj.phone != null) output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.phone)
        // type is written last, at index 8, through DcCardTypeSerializer.
        output.encodeSerializableElement(descriptor, 8, DcCardTypeSerializer, obj.type)
        output.endStructure(descriptor)
    }
}
