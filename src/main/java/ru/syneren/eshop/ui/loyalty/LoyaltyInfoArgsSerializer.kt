package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.makeNullable
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.eshop.loyalty2.LoyaltyCardSerializer

object LoyaltyInfoArgsSerializer : GeneratedSerializer<EnterDiscountNumberArgs> {
    override val descriptor: SerialDescriptor =
        SerialClassDescImpl("ru.syneren.eshop.ui.loyalty.LoyaltyInfoFragment.Args", this).apply {
            addElement("loyaltyCard", false)
        }

    override fun serialize(encoder: Encoder, obj: EnterDiscountNumberArgs) {
        val elemOutput = encoder.beginStructure(descriptor)
        EnterDiscountNumberArgs.writeSelf(obj, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EnterDiscountNumberArgs {
        var bitMask0 = 0
        var local0 : LoyaltyCard? = null
        var readAll = false
        val input = decoder.beginStructure(descriptor)
        loop@ do {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_ALL -> readAll = true
                CompositeDecoder.READ_DONE -> break@loop
                0 -> {
                }
                else -> throw UnknownFieldException(index)
            }
            local0 = if (bitMask0 and 0b1 != 0) {
                input.updateSerializableElement(descriptor, 0, LoyaltyCardSerializer, local0)
            } else {
                input.decodeSerializableElement(descriptor, 0, LoyaltyCardSerializer)
            }
            bitMask0 = bitMask0 or 0b1
        } while (!readAll)
        input.endStructure(descriptor)
        return EnterDiscountNumberArgs(bitMask0, local0, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(LoyaltyCardSerializer)
    )
}
