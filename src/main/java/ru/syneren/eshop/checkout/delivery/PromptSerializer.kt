/*
 * Serializes Prompt by hand with three optional elements: text, dividerAfter and weight. Decoding
 * starts from the defaults (empty text, false and 0) and overwrites only the elements that the
 * decoder reports. Encoding skips any element that is at its default unless the format asks for
 * defaults. Both directions rely on the element indexes 0, 1 and 2 fixed by the descriptor and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PromptSerializer : GeneratedSerializer<Prompt> {
    /**
     * The descriptor has three elements, and passing true to each addElement marks that element
     * optional, so a missing key is not a decoding error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Prompt", this, 3).apply {
        addElement("text", true)
        addElement("dividerAfter", true)
        addElement("weight", true)
    }

    override fun deserialize(decoder: Decoder): Prompt {
        val dec = decoder.beginStructure(descriptor)
        var readAll = false
        var text: String? = null
        var dividerAfter = false
        var weight = 0
        while (true) {
            val index = dec.decodeElementIndex(descriptor)
            // -1: no more elements, -2: all elements follow in order
            if (index == -1) {
                break
            }
            // In sequential mode all three elements are read once in index order, and the loop
            // stops after that pass.
            if (index == -2) {
                readAll = true
            } else if (index != 0 && index != 1 && index != 2) {
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                text = dec.decodeStringElement(descriptor, 0)
            }
            if (readAll || index == 1) {
                dividerAfter = dec.decodeBooleanElement(descriptor, 1)
            }
            if (readAll || index == 2) {
                weight = dec.decodeIntElement(descriptor, 2)
            }
            if (readAll) {
                break
            }
        }
        dec.endStructure(descriptor)
        // A missing text element leaves null here, which falls back to the empty string.
        return Prompt(text ?: "", dividerAfter, weight)
    }


    override fun serialize(encoder: Encoder, obj: Prompt) {
        val output = encoder.beginStructure(descriptor)
        // Default values are written only when the format asks for them
        if (obj.text != "" || output.shouldEncodeElementDefault(descriptor, 0)) {
            output.encodeStringElement(descriptor, 0, obj.text)
        }
        if (obj.dividerAfter || output.shouldEncodeElementDefault(descriptor, 1)) {
            output.encodeBooleanElement(descriptor, 1, obj.dividerAfter)
        }
        if (obj.weight != 0 || output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeIntElement(descriptor, 2, obj.weight)
        }
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer,
            BooleanSerializer,
            IntSerializer
        )
    }
}
