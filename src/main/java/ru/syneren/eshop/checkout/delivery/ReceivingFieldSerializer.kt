/*
 * Encodes and decodes ReceivingField through a two-element descriptor: type, then title. Encoding
 * delegates to ReceivingField.writeSelf, which skips default values unless the format asks for
 * them. Decoding loops over element indices, sets bit 1 for type and bit 2 for title, and hands
 * the mask with the read values to ReceivingField's mask constructor. That constructor fills any
 * unset field with UNDEFINED or an empty title.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.updateSerializableElement

object ReceivingFieldSerializer :
    GeneratedSerializer<ReceivingField> {
    /**
     * Both elements are optional, which matches writeSelf leaving defaults out. Indices 0 and 1
     * must match the constructor's bit checks.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.ReceivingTypes.Field",
            ReceivingFieldSerializer, 2
        ).apply {
            addElement("type", true)
            addElement("title", true)
        }

    override fun serialize(encoder: Encoder, obj: ReceivingField) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        ReceivingField.writeSelf(
            obj,
            output,
            serialDesc
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ReceivingField {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Example: input with only a title gives mask 2, so the result has type UNDEFINED and the
        // decoded title. Empty input gives mask 0 and a fully default field.
        var bitMask0 = 0
        var local0: DeliveryType? = null
        var local1: String? = null
        loop@ while (true) {
            val local2 = input.decodeElementIndex(serialDesc)
            when (local2) {
                // -2: all elements follow in order
                -2 -> {
                    // Sequential mode reads type and title back to back and exits without waiting
                    // for -1.
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(
                        serialDesc,
                        0,
                        serializer<DeliveryType>(),
                        local0!!
                    ) else input.decodeSerializableElement(
                        serialDesc,
                        0,
                        serializer<DeliveryType>()
                    )
                    bitMask0 = bitMask0 or 1
                    local1 =
                        input.decodeStringElement(
                            serialDesc,
                            1
                        )
                    bitMask0 = bitMask0 or 2
                    break@loop
                }
                0 -> {
                    // A repeated type index passes the earlier DeliveryType to
                    // updateSerializableElement rather than decoding a fresh one.
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(
                        serialDesc,
                        0,
                        serializer<DeliveryType>(),
                        local0!!
                    ) else input.decodeSerializableElement(
                        serialDesc,
                        0,
                        serializer<DeliveryType>()
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // A repeated title simply overwrites the previous string.
                    local1 =
                        input.decodeStringElement(
                            serialDesc,
                            1
                        )
                    bitMask0 = bitMask0 or 2
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(local2)
            }
        }
        input.endStructure(serialDesc)
        // A set bit with a null local would throw in the constructor's !! check. Here each bit is
        // set only right after its value is assigned.
        return ReceivingField(
            bitMask0,
            local0,
            local1,
            null
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            serializer<DeliveryType>(),
            StringSerializer
        )
}
