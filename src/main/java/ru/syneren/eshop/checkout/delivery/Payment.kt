/*
 * Serializes an OrderCreationConfiguration as a structure of three optional elements: a map from
 * delivery type to its allowed payment methods, a phone number string and the nested blocks
 * handled by ServicesSerializer. Writing is handed to OrderCreationConfiguration.write inside one
 * beginStructure and endStructure pair. Reading loops over element indices, records each present
 * element as a bit in a mask and finally passes the mask and the collected values to the
 * constructor. The descriptor, childSerializers and the when branches share one index order, so
 * all three must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import ru.syneren.eshop.checkout.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.checkout.updateSerializableElement

object Payment : GeneratedSerializer<OrderCreationConfiguration> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationConfiguration", this, 3).apply {
        // All three elements are flagged optional, so any of them may be absent from the input.
        addElement("paymentTypes", true)
        addElement("orderPhoneNumber", true)
        addElement("blocks", true)
    }


    override fun serialize(encoder: Encoder, obj: OrderCreationConfiguration) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        OrderCreationConfiguration.write(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            LinkedHashMapSerializer(EnumSerializer(DeliveryType::class), ArrayListSerializer(EnumSerializer(PaymentMethodType::class))), StringSerializer, ServicesSerializer
        )
    }

    override fun deserialize(decoder: Decoder): OrderCreationConfiguration {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // once the input reports -2, every element follows in declaration order
        var readAll = false
        var nextIndex = 0
        // Bit mask of elements read: 1 for paymentTypes, 2 for orderPhoneNumber, 4 for blocks;
        // reading all three gives 7.
        var seen = 0
        var paymentTypes: Map<DeliveryType, List<PaymentMethodType>>? = null
        var orderPhoneNumber: String? = null
        var blocks: OrderBlocks? = null
        loop@ while (true) {
            when (val decodeElementIndex: Int = if (readAll) nextIndex++ else input.decodeElementIndex(descriptor)) {
                -2 -> {
                    readAll = true
                }
                -1 -> {
                    break@loop
                }
                0 -> {
                    val serializer = LinkedHashMapSerializer(EnumSerializer(DeliveryType::class), ArrayListSerializer(EnumSerializer(PaymentMethodType::class)))
                    // If the map already appeared, its earlier value is handed to
                    // updateSerializableElement instead of being decoded afresh; the !! holds
                    // because bit 1 is set only after a decode has returned.
                    paymentTypes = if ((seen and 1) != 0) input.updateSerializableElement(descriptor, 0, serializer, paymentTypes!!) else input.decodeSerializableElement(descriptor, 0, serializer)
                    seen = seen or 1
                }
                1 -> {
                    // A repeated phone number simply replaces the earlier one.
                    orderPhoneNumber = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    val serialDesc = descriptor
                    blocks = if ((seen and 4) != 0) input.updateSerializableElement(serialDesc, 2, ServicesSerializer, blocks!!) else input.decodeSerializableElement(
                        serialDesc,
                        2,
                        ServicesSerializer
                    )
                    seen = seen or 4
                    // blocks is the last element, so sequential reading stops here.
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // Absent elements reach the constructor as null with their bit clear in seen; for input
        // holding only blocks, seen is 4.
        return OrderCreationConfiguration(seen, paymentTypes, orderPhoneNumber, blocks, null)
    }
}
