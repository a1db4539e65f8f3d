package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.checkout.DeliveryType

object ReceivingFieldSerializer :
    GeneratedSerializer<ReceivingField> {
    override val descriptor: SerialDescriptor =
        SerialClassDescImpl(
            "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.ReceivingTypes.Field",
            ReceivingFieldSerializer
        ).apply {
            addElement("type", true)
            addElement("title", true)
        }

    override fun patch(decoder: Decoder, old: ReceivingField): ReceivingField =
        super.patch(
            decoder,
            old
        )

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
        var bitMask0 = 0
        var local0: DeliveryType? = null
        var local1: String? = null
        loop@ while (true) {
            val local2 = input.decodeElementIndex(serialDesc)
            when (local2) {
                // -2: all elements follow in order
                -2 -> {
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(DeliveryType::class),
                        local0!!
                    ) else input.decodeSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(DeliveryType::class)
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
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(DeliveryType::class),
                        local0!!
                    ) else input.decodeSerializableElement(
                        serialDesc,
                        0,
                        EnumSerializer(DeliveryType::class)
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
                -1 -> break@loop
                else -> throw UnknownFieldException(local2)
            }
        }
        input.endStructure(serialDesc)
        return ReceivingField(
            bitMask0,
            local0,
            local1,
            null
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            EnumSerializer(DeliveryType::class),
            StringSerializer
        )
}
