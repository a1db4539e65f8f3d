package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SimpleFieldSerializer : GeneratedSerializer<SimpleField> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.SimpleField", this).apply {
        addElement("placeholder", true)
    }

    override fun deserialize(decoder: Decoder): SimpleField {
        val input = decoder.beginStructure(descriptor)
        var readAll = false
        var bitMask0 = 0
        var local0: String? = null
        loop@ do {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                // READ_ALL: the single element follows, then the structure ends
                CompositeDecoder.READ_ALL -> readAll = true
                CompositeDecoder.READ_DONE -> break@loop
                0 -> Unit
                else -> throw UnknownFieldException(index)
            }
            local0 = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
        } while (!readAll)
        input.endStructure(descriptor)
        return SimpleField(bitMask0, local0, null)
    }

    override fun serialize(encoder: Encoder, value: SimpleField) {
        val output = encoder.beginStructure(descriptor)
        SimpleField.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }
}
