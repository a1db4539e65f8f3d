/*
 * Reads and writes SimpleField as a one-element structure whose only element, placeholder, is
 * optional. deserialize loops until READ_DONE, keeping the last decoded string and setting bit 1
 * once one is seen; a missing placeholder falls back to the constructor default. serialize leaves
 * the element writing to SimpleField.write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.checkout.READ_ALL
import ru.syneren.eshop.checkout.READ_DONE

object SimpleFieldSerializer : GeneratedSerializer<SimpleField> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.SimpleField", this, 1).apply {
        addElement("placeholder", true)
    }

    override fun deserialize(decoder: Decoder): SimpleField {
        val input = decoder.beginStructure(descriptor)
        var readAll = false
        var bitMask0 = 0
        var local0: String? = null
        // A do-while, so in READ_ALL mode the body runs exactly once; otherwise it repeats once
        // per index until READ_DONE breaks out.
        loop@ do {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                // READ_ALL: the single element follows, then the structure ends
                CompositeDecoder.READ_ALL -> readAll = true
                CompositeDecoder.READ_DONE -> break@loop
                // Index 0 needs no extra step and simply falls through to the decode below.
                0 -> Unit
                else -> throw UnknownFieldException(index)
            }
            // Reached only for index 0 or READ_ALL; a repeated placeholder overwrites the earlier
            // value, so the last one wins.
            local0 = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 1
        } while (!readAll)
        input.endStructure(descriptor)
        // Example: input with no elements leaves bitMask0 at 0 and gives the default; input with
        // placeholder x gives mask 1 and SimpleField(x).
        return SimpleField(if (bitMask0 and 1 != 0) local0!! else "")
    }

    override fun serialize(encoder: Encoder, value: SimpleField) {
        val output = encoder.beginStructure(descriptor)
        SimpleField.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Serializer for the single placeholder element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }
}
