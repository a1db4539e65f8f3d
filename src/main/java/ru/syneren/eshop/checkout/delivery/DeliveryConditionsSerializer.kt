/*
 * Encodes and decodes DeliveryConditions as seven indexed elements: title, description,
 * receivingByAnotherPerson, day, time, dividerAfter and weight at indices 0 to 6. deserialize
 * starts from default values and overwrites each element it reads, either counting indices in
 * sequential mode or asking the decoder for each one; serialize skips elements equal to those
 * defaults unless the encoder asks for defaults. The indices, the childSerializers order and the
 * descriptor elements must stay aligned. The file-level suppression lets it reference the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.checkout.makeNullable
import ru.syneren.eshop.checkout.delivery.DeliveryConditions
import ru.syneren.eshop.checkout.READ_ALL
import ru.syneren.eshop.checkout.READ_DONE
import ru.syneren.eshop.checkout.decodeNullableSerializableElement
import ru.syneren.eshop.checkout.updateNullableSerializableElement

object DeliveryConditionsSerializer : GeneratedSerializer<DeliveryConditions> {

    override fun deserialize(decoder: Decoder): DeliveryConditions {
        // Closed by endStructure after the loop.
        val composite = decoder.beginStructure(descriptor)
        var dividerAfter = false
        var title = ""
        var description = ""
        var weight = 0
        var receivingByAnotherPerson: ReceivingByAnotherPerson? = null
        var day: SimpleField? = null
        var time: SimpleField? = null
        // Bits of nullable object elements already read: 4 receivingByAnotherPerson, 8 day, 0x10
        // time. A repeat of day, for example, finds bit 8 set and goes through
        // updateNullableSerializableElement with the earlier value; primitives just overwrite.
        var seen = 0
        // True when the format promises every element in declaration order, so indices are counted
        // rather than asked for.
        var readAll = composite.decodeSequentially()
        // Starts at -1 so the first sequential step yields index 0.
        var index = -1
        loop@ while (true) {
            // when decoding sequentially the elements follow one by one in declaration order
            index = if (readAll) index + 1 else composite.decodeElementIndex(descriptor)
            if (readAll && index == 0) {
                readAll = true
                index = 0
            }
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    title = composite.decodeStringElement(descriptor, index)
                }

                1 -> {
                    description = composite.decodeStringElement(descriptor, index)
                }

                2 -> {
                    val serializer = DeliveryConditions.ReceivingByAnotherPersonSerializer
                    receivingByAnotherPerson = if (seen and 4 != 0)
                        composite.updateNullableSerializableElement(descriptor, index, serializer, receivingByAnotherPerson)
                    else
                        composite.decodeNullableSerializableElement(descriptor, index, serializer)
                    seen = seen or 4
                }

                3 -> {
                    val serializer = SimpleFieldSerializer
                    day = if (seen and 8 != 0)
                        composite.updateNullableSerializableElement(descriptor, index, serializer, day)
                    else
                        composite.decodeNullableSerializableElement(descriptor, index, serializer)
                    seen = seen or 8
                }

                4 -> {
                    val serializer = SimpleFieldSerializer
                    time = if (seen and 0x10 != 0)
                        composite.updateNullableSerializableElement(descriptor, index, serializer, time)
                    else
                        composite.decodeNullableSerializableElement(descriptor, index, serializer)
                    seen = seen or 0x10
                }

                5 -> {
                    dividerAfter = composite.decodeBooleanElement(descriptor, index)
                }

                6 -> {
                    weight = composite.decodeIntElement(descriptor, index)
                    // Weight is the last element, so sequential reading stops here; going on would
                    // reach index 7 and throw.
                    if (readAll) break@loop
                }

                else -> {
                    // Any index outside 0 to 6 from the decoder aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Elements never read keep their initial values: input holding only weight 3 gives empty
        // title and description, null receivingByAnotherPerson, day and time, dividerAfter false
        // and weight 3.
        return DeliveryConditions(
            title, description, receivingByAnotherPerson,
            day, time, dividerAfter, weight
        )
    }

    override fun serialize(encoder: Encoder, obj: DeliveryConditions) {
        val composite = encoder.beginStructure(descriptor)

        // Each guard compares with the default used in deserialize, so both must change together;
        // weight 0, for instance, is written only if shouldEncodeElementDefault returns true for
        // index 6.
        if (obj.title != "" || composite.shouldEncodeElementDefault(descriptor, 0))
            composite.encodeStringElement(descriptor, 0, obj.title)
        if (obj.description != "" || composite.shouldEncodeElementDefault(descriptor, 1))
            composite.encodeStringElement(descriptor, 1, obj.description)
        // Null is the default here, and encodeNullableSerializableElement can still write it when
        // defaults are forced.
        if (obj.receivingByAnotherPerson != null || composite.shouldEncodeElementDefault(descriptor, 2)) {
            val serializer = DeliveryConditions.ReceivingByAnotherPersonSerializer
            composite.encodeNullableSerializableElement(descriptor, 2, serializer, obj.receivingByAnotherPerson)
        }
        if (obj.day != null || composite.shouldEncodeElementDefault(descriptor, 3)) {
            val serializer = SimpleFieldSerializer
            composite.encodeNullableSerializableElement(descriptor, 3, serializer, obj.day)
        }
        if (obj.time != null || composite.shouldEncodeElementDefault(descriptor, 4)) {
            val serializer = SimpleFieldSerializer
            composite.encodeNullableSerializableElement(descriptor, 4, serializer, obj.time)
        }
        if (obj.dividerAfter || composite.shouldEncodeElementDefault(descriptor, 5))
            composite.encodeBooleanElement(descriptor, 5, obj.dividerAfter)
        if (obj.weight != 0 || composite.shouldEncodeElementDefault(descriptor, 6))
            composite.encodeIntElement(descriptor, 6, obj.weight)
        composite.endStructure(descriptor)
    }

    /**
     * Same order as indices 0 to 6; the three nullable elements are passed through makeNullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        makeNullable(DeliveryConditions.ReceivingByAnotherPersonSerializer),
        makeNullable(SimpleFieldSerializer),
        makeNullable(SimpleFieldSerializer),
        BooleanSerializer,
        IntSerializer
    )

    /**
     * The count 7 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.Titled.DeliveryConditions",
        this, 7
    ).apply {
        // Each true marks the element optional, so input may omit it and deserialize falls back to
        // its default.
        addElement("title", true)
        addElement("description", true)
        addElement("receivingByAnotherPerson", true)
        addElement("day", true)
        addElement("time", true)
        addElement("dividerAfter", true)
        addElement("weight", true)
    }
}
