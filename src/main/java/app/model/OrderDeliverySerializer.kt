package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OrderDeliverySerializer : GeneratedSerializer<OrderDelivery> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLOrderDelivery") {

        element("address", String.serializer().descriptor, isOptional = true)
        element("apartment", String.serializer().descriptor, isOptional = true)
        element("city", String.serializer().descriptor, isOptional = true)
        element("comment", String.serializer().descriptor, isOptional = true)
        element("contactName", String.serializer().descriptor, isOptional = true)
        element("contactPhone", String.serializer().descriptor, isOptional = true)
        element("deliveryType", String.serializer().descriptor, isOptional = true)
        element("doorphone", String.serializer().descriptor, isOptional = true)
        element("floor", String.serializer().descriptor, isOptional = true)
        element("staircase", String.serializer().descriptor, isOptional = true)
        element("typ", DeliveryTypeSerializer.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): OrderDelivery {
        return decoder.decodeStructure(descriptor) {
            var address: String? = null
            var apartment: String? = null
            var city: String? = null
            var comment: String? = null
            var contactName: String? = null
            var contactPhone: String? = null
            var deliveryType: String? = null
            var doorphone: String? = null
            var floor: String? = null
            var staircase: String? = null
            var typ: DeliveryType? = null
            var seenMask: Int = 0

            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        address = decodeNullableSerializableElement(descriptor, 0, String.serializer(), address)
                        seenMask = seenMask or (0x1 shl 0)
                    }
                    1 -> {
                        apartment = decodeNullableSerializableElement(descriptor, 1, String.serializer(), apartment)
                        seenMask = seenMask or (0x1 shl 1)
                    }
                    2 -> {
                        city = decodeNullableSerializableElement(descriptor, 2, String.serializer(), city)
                        seenMask = seenMask or (0x1 shl 2)
                    }
                    3 -> {
                        comment = decodeNullableSerializableElement(descriptor, 3, String.serializer(), comment)
                        seenMask = seenMask or (0x1 shl 3)
                    }
                    4 -> {
                        contactName = decodeNullableSerializableElement(descriptor, 4, String.serializer(), contactName)
                        seenMask = seenMask or (0x1 shl 4)
                    }
                    5 -> {
                        contactPhone = decodeNullableSerializableElement(descriptor, 5, String.serializer(), contactPhone)
                        seenMask = seenMask or (0x1 shl 5)
                    }
                    6 -> {
                        deliveryType = decodeNullableSerializableElement(descriptor, 6, String.serializer(), deliveryType)
                        seenMask = seenMask or (0x1 shl 6)
                    }
                    7 -> {
                        doorphone = decodeNullableSerializableElement(descriptor, 7, String.serializer(), doorphone)
                        seenMask = seenMask or (0x1 shl 7)
                    }
                    8 -> {
                        floor = decodeNullableSerializableElement(descriptor, 8, String.serializer(), floor)
                        seenMask = seenMask or (0x1 shl 8)
                    }
                    9 -> {
                        staircase = decodeNullableSerializableElement(descriptor, 9, String.serializer(), staircase)
                        seenMask = seenMask or (0x1 shl 9)
                    }
                    10 -> {
                        typ = decodeNullableSerializableElement(descriptor, 10, DeliveryTypeSerializer, typ)
                        seenMask = seenMask or (0x1 shl 10)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            OrderDelivery(
                seenMask,
                address,
                apartment,
                city,
                comment,
                contactName,
                contactPhone,
                deliveryType,
                doorphone,
                floor,
                staircase,
                typ,
                null,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: OrderDelivery) {
        val compositeOutput = encoder.beginStructure(descriptor)
        OrderDelivery.write(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        DeliveryTypeSerializer.nullable,
    )
}
