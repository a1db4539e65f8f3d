/*
 * Serializes Pickup as three optional elements: a list of OrderField values, a list of
 * PaymentMethodType values and a nullable promtText. On writing, each element is emitted only when
 * it differs from its default (an empty list or null), unless the format requests defaults. On
 * reading, any element may be absent. deserialize goes through the decoder's element indices,
 * records the ones read in a bit mask, and uses an empty list for any list that never appeared.
 * Indices 0 to 2 must stay in the same order across the descriptor, childSerializers, serialize
 * and deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import ru.syneren.eshop.checkout.PaymentMethodType

object PickupSerializer : GeneratedSerializer<Pickup> {
    /**
     * All three elements are marked optional, which matches the defaults that the constructor call
     * at the end of deserialize fills in.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.eshop.Configuration.ShoppingCart.OrderCreation.Pickup", this, 3).apply {
            addElement("fields", true)
            addElement("paymentTypes", true)
            addElement("promtText", true)
        }

    /**
     * The serializers are listed in descriptor index order; both lists use ArrayListSerializer
     * around an enum serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ArrayListSerializer(EnumSerializer(OrderField::class)),
        ArrayListSerializer(EnumSerializer(PaymentMethodType::class)),
        makeNullable(StringSerializer)
    )

    override fun serialize(encoder: Encoder, value: Pickup) {
        val output = encoder.beginStructure(descriptor)
        // The check uses list equality, so any empty list counts as the default and is skipped;
        // for example, fields = [], paymentTypes = [] and a null promtText encode as an empty
        // structure.
        if (value.fields != emptyList<OrderField>() || output.shouldEncodeElementDefault(descriptor, 0)) {
            output.encodeSerializableElement(
                descriptor, 0, ArrayListSerializer(EnumSerializer(OrderField::class)), value.fields
            )
        }
        if (value.paymentTypes != emptyList<PaymentMethodType>() || output.shouldEncodeElementDefault(descriptor, 1)) {
            output.encodeSerializableElement(
                descriptor, 1, ArrayListSerializer(EnumSerializer(PaymentMethodType::class)), value.paymentTypes
            )
        }
        // A null promtText is omitted unless the format asks for defaults at index 2.
        if (value.promtText != null || output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.promtText)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Pickup {
        val input = decoder.beginStructure(descriptor)
        var fields: List<OrderField>? = null
        var paymentTypes: List<PaymentMethodType>? = null
        var promtText: String? = null
        // Bit mask of the elements already read
        var seen = 0
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break@loop
            // READ_ALL: the format delivers every element once, in declaration order
            val readAll = index == -2
            if (!readAll && index != 0 && index != 1 && index != 2) {
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                val serializer = ArrayListSerializer(EnumSerializer(OrderField::class))
                // A repeated fields element hands the earlier list to the decoder as the previous
                // value instead of decoding from scratch.
                fields = if ((seen and 1) != 0) {
                    input.decodeSerializableElement(descriptor, 0, serializer, fields)
                } else {
                    input.decodeSerializableElement(descriptor, 0, serializer)
                }
                seen = seen or 1
            }
            if (readAll || index == 1) {
                val serializer = ArrayListSerializer(EnumSerializer(PaymentMethodType::class))
                // paymentTypes follows the same rule, tracked by bit 2 of the mask.
                paymentTypes = if ((seen and 2) != 0) {
                    input.decodeSerializableElement(descriptor, 1, serializer, paymentTypes)
                } else {
                    input.decodeSerializableElement(descriptor, 1, serializer)
                }
                seen = seen or 2
            }
            if (readAll || index == 2) {
                promtText = if ((seen and 4) != 0) {
                    input.decodeNullableSerializableElement(descriptor, 2, makeNullable(StringSerializer), promtText)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 2, makeNullable(StringSerializer))
                }
                seen = seen or 4
            }
            // In read-all mode one pass has covered every index, so the loop ends here.
            if (readAll) break@loop
        }
        input.endStructure(descriptor)
        // Absent lists become empty lists; for example, input holding only promtText yields empty
        // fields and paymentTypes. No element is required, so nothing is rejected for being
        // missing.
        return Pickup(fields ?: listOf(), paymentTypes ?: listOf(), promtText)
    }
}
