/*
 * Converts ContactsBlock to and from kotlinx.serialization formats with five optional elements:
 * title, description, the list of contact fields, dividerAfter and weight. Encoding wraps
 * ContactsBlock.write in begin and end structure calls. Decoding pulls element indices until done,
 * stores each value in a local and a bit in a mask, then builds the block through its mask
 * constructor. The fields list is handled item by item by ContactsFieldSerializer inside an
 * ArrayListSerializer, so each contact field follows that serializer's rules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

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
import ru.syneren.eshop.checkout.updateSerializableElement

object TitledContactsSerializer :
    GeneratedSerializer<ContactsBlock> {
    /**
     * This element order defines indices 0 to 4, which the decode branches, the mask bits and
     * childSerializers all rely on. All five elements may be missing from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.Contacts",
            TitledContactsSerializer, 5
        ).apply {
            addElement("title", true)
            addElement("description", true)
            addElement("fields", true)
            addElement("dividerAfter", true)
            addElement("weight", true)
        }


    override fun serialize(encoder: Encoder, obj: ContactsBlock) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // How each element is written, and whether defaults are skipped, is left to
        // ContactsBlock.write.
        ContactsBlock.write(
            obj,
            output,
            serialDesc
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ContactsBlock {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Bits are 1 for title, 2 description, 4 fields, 8 dividerAfter and 16 weight. For
        // example, input with only title and weight ends with mask 1 or 16 = 17.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: List<FormField>? = null
        // dividerAfter and weight start at false and 0, the values the constructor receives when
        // those elements are absent.
        var local3 = false
        var local4 = 0
        loop@ while (true) {
            val local5 = input.decodeElementIndex(serialDesc)
            when (local5) {
                // -2: all elements follow in order
                -2 -> {
                    // Sequential mode decodes all five elements in index order and leaves the loop
                    // without a -1 marker.
                    local0 =
                        input.decodeStringElement(
                            serialDesc,
                            0
                        )
                    bitMask0 = bitMask0 or 1
                    local1 =
                        input.decodeStringElement(
                            serialDesc,
                            1
                        )
                    bitMask0 = bitMask0 or 2
                    local2 =
                        if ((bitMask0 and 4) != 0) input.updateSerializableElement(
                            serialDesc,
                            2,
                            ArrayListSerializer(
                                ContactsFieldSerializer
                            ),
                            local2!!
                        ) else input.decodeSerializableElement(
                            serialDesc,
                            2,
                            ArrayListSerializer(
                                ContactsFieldSerializer
                            )
                        )
                    bitMask0 = bitMask0 or 4
                    local3 =
                        input.decodeBooleanElement(
                            serialDesc,
                            3
                        )
                    bitMask0 = bitMask0 or 8
                    local4 = input.decodeIntElement(
                        serialDesc,
                        4
                    )
                    bitMask0 = bitMask0 or 16
                    break@loop
                }
                0 -> {
                    // Strings are decoded directly, so a repeated title overwrites the earlier
                    // one.
                    local0 = input.decodeStringElement(
                        serialDesc,
                        0
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeStringElement(
                        serialDesc,
                        1
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // When fields shows up again, the list already read is handed to
                    // updateSerializableElement instead of starting a new list.
                    local2 =
                        if ((bitMask0 and 4) != 0) input.updateSerializableElement(
                            serialDesc,
                            2,
                            ArrayListSerializer(
                                ContactsFieldSerializer
                            ),
                            local2!!
                        ) else input.decodeSerializableElement(
                            serialDesc,
                            2,
                            ArrayListSerializer(
                                ContactsFieldSerializer
                            )
                        )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 =
                        input.decodeBooleanElement(
                            serialDesc,
                            3
                        )
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    // Weight is a plain Int, so a repeated index just overwrites it.
                    local4 = input.decodeIntElement(
                        serialDesc,
                        4
                    )
                    bitMask0 = bitMask0 or 16
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(local5)
            }
        }
        input.endStructure(serialDesc)
        // This point is reached only after -1 or the sequential pass. Any other index outside 0 to
        // 4 throws UnknownFieldException first.
        return ContactsBlock(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            null
        )
    }

    /**
     * Same order as the descriptor. The list entry must wrap ContactsFieldSerializer, as the
     * decode branches do.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            ArrayListSerializer(
                ContactsFieldSerializer
            ),
            BooleanSerializer,
            IntSerializer
        )
}
