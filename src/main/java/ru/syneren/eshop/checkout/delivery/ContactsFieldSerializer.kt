/*
 * Turns FormField values to and from any kotlinx.serialization format using a three-element
 * descriptor: type, placeholder and isRequired. Encoding opens a structure and hands the work to
 * FormField.write. Decoding reads element indices until the decoder reports done, records each
 * element it sees as a bit in a mask, and passes the mask with the read values to a FormField
 * constructor. The descriptor indices, the bit positions and the childSerializers order must all
 * line up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import ru.syneren.eshop.checkout.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.checkout.updateSerializableElement

object ContactsFieldSerializer :
    GeneratedSerializer<FormField> {
    /**
     * The serial name and element order fix the shape that formats see. Every element is marked
     * optional, so input may leave out any of the three.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.Contacts.Field",
            ContactsFieldSerializer, 3
        ).apply {
            addElement("type", true)
            addElement("placeholder", true)
            addElement("isRequired", true)
        }


    override fun serialize(encoder: Encoder, obj: FormField) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        FormField.write(
            obj,
            output,
            serialDesc
        )
        // endStructure has to follow the write so the format can close the object.
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): FormField {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bit 1 marks type, bit 2 placeholder and bit 4 isRequired. For example, input holding
        // only isRequired ends with mask 4, with type and placeholder still null.
        var bitMask0 = 0
        var local0: ContactFieldType? = null
        var local1: String? = null
        var local2 = false
        loop@ while (true) {
            val local3 = input.decodeElementIndex(serialDesc)
            when (local3) {
                // -2: all elements follow in order
                -2 -> {
                    // In sequential mode the three elements are read back to back, and the loop
                    // exits without a -1 marker.
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(ContactFieldType::class),
                        local0!!
                    ) else input.decodeSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(ContactFieldType::class)
                    )
                    bitMask0 = bitMask0 or 1
                    local1 =
                        input.decodeStringElement(
                            serialDesc,
                            1
                        )
                    bitMask0 = bitMask0 or 2
                    local2 =
                        input.decodeBooleanElement(
                            serialDesc,
                            2
                        )
                    bitMask0 = bitMask0 or 4
                    break@loop
                }
                0 -> {
                    // If type was already read, the earlier value goes to
                    // updateSerializableElement instead of a fresh decode.
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(ContactFieldType::class),
                        local0!!
                    ) else input.decodeSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(ContactFieldType::class)
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 =
                        input.decodeStringElement(
                            serialDesc,
                            1
                        )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 =
                        input.decodeBooleanElement(
                            serialDesc,
                            2
                        )
                    bitMask0 = bitMask0 or 4
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(local3)
            }
        }
        input.endStructure(serialDesc)
        // The mask travels with the values. An absent isRequired arrives as false, and an absent
        // type or placeholder arrives as null.
        return FormField(
            bitMask0,
            local0,
            local1,
            local2,
            null
        )
    }

    /**
     * Serializers are listed by descriptor index: the enum for type, then string, then boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            EnumSerializer(ContactFieldType::class),
            StringSerializer,
            BooleanSerializer
        )
}
