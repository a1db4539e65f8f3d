package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object SLOrderWithRelationsSerializer: GeneratedSerializer<OrderWithRelations> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.sl.summer.model.SLOrderWithRelations", this).apply {
        addElement("created_at", true)
        addElement("email", true)
        addElement("error", true)
        addElement("firstName", true)
        addElement("id", true)
        addElement("lastName", true)
        addElement("middleName", true)
        addElement("number", true)
        addElement("paymentType", true)
        addElement("phone", true)
        addElement("remoteId", true)
        addElement("status", true)
        addElement("updated_at", true)
        addElement("userId", true)
        addElement("delivery", true)
        addElement("items", true)
        addElement("payment", true)
        addElement("properties", true)
        addElement("services", true)
    }

    override fun patch(decoder: Decoder, old: OrderWithRelations): OrderWithRelations = super.patch(decoder, old)

    override fun deserialize(decoder: Decoder): OrderWithRelations {
        val rd = decoder.beginStructure(descriptor)
        var createdAt: Long? = null
        var email: String? = null
        var error: String? = null
        var firstName: String? = null
        var id: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var number: String? = null
        var paymentType: PaymentMethod? = null
        var phone: String? = null
        var remoteId: String? = null
        var status: OrderStatus? = null
        var updatedAt: Long? = null
        var userId: String? = null
        var delivery: OrderDelivery? = null
        var items: List<OrderItem>? = null
        var payment: OrderPayment? = null
        var properties: List<SLIPropertyValue>? = null
        var services: SLOrderService? = null
        var seen = 0
        var readAll = false
        var nextIndex = 0
        loop@ while (true) {
            // -2: all elements follow in order without indices; -1: end of the structure
            val index = if (readAll) nextIndex++ else rd.decodeElementIndex(descriptor)
            when (index) {
                -2 -> readAll = true
                0 -> {
                    createdAt = (if ((seen and 0x1) != 0) rd.updateNullableSerializableElement(descriptor, 0, LongSerializer, createdAt) else rd.decodeNullableSerializableElement(descriptor, 0, LongSerializer)) as Long?
                    seen = seen or 0x1
                }
                1 -> {
                    email = (if ((seen and 0x2) != 0) rd.updateNullableSerializableElement(descriptor, 1, StringSerializer, email) else rd.decodeNullableSerializableElement(descriptor, 1, StringSerializer)) as String?
                    seen = seen or 0x2
                }
                2 -> {
                    error = (if ((seen and 0x4) != 0) rd.updateNullableSerializableElement(descriptor, 2, StringSerializer, error) else rd.decodeNullableSerializableElement(descriptor, 2, StringSerializer)) as String?
                    seen = seen or 0x4
                }
                3 -> {
                    firstName = (if ((seen and 0x8) != 0) rd.updateNullableSerializableElement(descriptor, 3, StringSerializer, firstName) else rd.decodeNullableSerializableElement(descriptor, 3, StringSerializer)) as String?
                    seen = seen or 0x8
                }
                4 -> {
                    id = (if ((seen and 0x10) != 0) rd.updateNullableSerializableElement(descriptor, 4, StringSerializer, id) else rd.decodeNullableSerializableElement(descriptor, 4, StringSerializer)) as String?
                    seen = seen or 0x10
                }
                5 -> {
                    lastName = (if ((seen and 0x20) != 0) rd.updateNullableSerializableElement(descriptor, 5, StringSerializer, lastName) else rd.decodeNullableSerializableElement(descriptor, 5, StringSerializer)) as String?
                    seen = seen or 0x20
                }
                6 -> {
                    middleName = (if ((seen and 0x40) != 0) rd.updateNullableSerializableElement(descriptor, 6, StringSerializer, middleName) else rd.decodeNullableSerializableElement(descriptor, 6, StringSerializer)) as String?
                    seen = seen or 0x40
                }
                7 -> {
                    number = (if ((seen and 0x80) != 0) rd.updateNullableSerializableElement(descriptor, 7, StringSerializer, number) else rd.decodeNullableSerializableElement(descriptor, 7, StringSerializer)) as String?
                    seen = seen or 0x80
                }
                8 -> {
                    paymentType = (if ((seen and 0x100) != 0) rd.updateNullableSerializableElement(descriptor, 8, PaymentTypeSerializer, paymentType) else rd.decodeNullableSerializableElement(descriptor, 8, PaymentTypeSerializer)) as PaymentMethod?
                    seen = seen or 0x100
                }
                9 -> {
                    phone = (if ((seen and 0x200) != 0) rd.updateNullableSerializableElement(descriptor, 9, StringSerializer, phone) else rd.decodeNullableSerializableElement(descriptor, 9, StringSerializer)) as String?
                    seen = seen or 0x200
                }
                10 -> {
                    remoteId = (if ((seen and 0x400) != 0) rd.updateNullableSerializableElement(descriptor, 10, StringSerializer, remoteId) else rd.decodeNullableSerializableElement(descriptor, 10, StringSerializer)) as String?
                    seen = seen or 0x400
                }
                11 -> {
                    status = (if ((seen and 0x800) != 0) rd.updateNullableSerializableElement(descriptor, 11, OrderStatusSerializer, status) else rd.decodeNullableSerializableElement(descriptor, 11, OrderStatusSerializer)) as OrderStatus?
                    seen = seen or 0x800
                }
                12 -> {
                    updatedAt = (if ((seen and 0x1000) != 0) rd.updateNullableSerializableElement(descriptor, 12, LongSerializer, updatedAt) else rd.decodeNullableSerializableElement(descriptor, 12, LongSerializer)) as Long?
                    seen = seen or 0x1000
                }
                13 -> {
                    userId = (if ((seen and 0x2000) != 0) rd.updateNullableSerializableElement(descriptor, 13, StringSerializer, userId) else rd.decodeNullableSerializableElement(descriptor, 13, StringSerializer)) as String?
                    seen = seen or 0x2000
                }
                14 -> {
                    delivery = (if ((seen and 0x4000) != 0) rd.updateNullableSerializableElement(descriptor, 14, OrderDeliverySerializer, delivery) else rd.decodeNullableSerializableElement(descriptor, 14, OrderDeliverySerializer)) as OrderDelivery?
                    seen = seen or 0x4000
                }
                15 -> {
                    items = (if ((seen and 0x8000) != 0) rd.updateNullableSerializableElement(descriptor, 15,
                            ArrayListSerializer(OrderItemSerializer), items) else rd.decodeNullableSerializableElement(descriptor, 15,
                            ArrayListSerializer(OrderItemSerializer))) as List<OrderItem>?
                    seen = seen or 0x8000
                }
                16 -> {
                    payment = (if ((seen and 0x10000) != 0) rd.updateNullableSerializableElement(descriptor, 16, OrderPaymentSerializer, payment) else rd.decodeNullableSerializableElement(descriptor, 16, OrderPaymentSerializer)) as OrderPayment?
                    seen = seen or 0x10000
                }
                17 -> {
                    properties = (if ((seen and 0x20000) != 0) rd.updateNullableSerializableElement(descriptor, 17,
                            ArrayListSerializer(SLIPropertyValueSerializer), properties) else rd.decodeNullableSerializableElement(descriptor, 17,
                            ArrayListSerializer(SLIPropertyValueSerializer))) as List<SLIPropertyValue>?
                    seen = seen or 0x20000
                }
                18 -> {
                    services = (if ((seen and 0x40000) != 0) rd.updateNullableSerializableElement(descriptor, 18, OrderServiceSerializer, services) else rd.decodeNullableSerializableElement(descriptor, 18, OrderServiceSerializer)) as SLOrderService?
                    seen = seen or 0x40000
                }
                -1 -> break@loop
                else -> if (readAll) break@loop else throw UnknownFieldException(index)
            }
        }
        rd.endStructure(descriptor)
        return OrderWithRelations(seen, createdAt, email, error, firstName, id, lastName, middleName, number, paymentType,
                phone, remoteId, status, updatedAt, userId, delivery, items, payment,
                properties, services, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(makeNullable(LongSerializer),
            makeNullable(StringSerializer), makeNullable(StringSerializer), makeNullable(StringSerializer), makeNullable(StringSerializer), makeNullable(StringSerializer), makeNullable(StringSerializer), makeNullable(StringSerializer),
            makeNullable(PaymentTypeSerializer), makeNullable(StringSerializer), makeNullable(StringSerializer), makeNullable(OrderStatusSerializer),
            makeNullable(LongSerializer),
            makeNullable(StringSerializer), makeNullable(OrderDeliverySerializer), makeNullable(ArrayListSerializer(OrderItemSerializer)), makeNullable(OrderPaymentSerializer),
            makeNullable(ArrayListSerializer(SLIPropertyValueSerializer)), makeNullable(OrderServiceSerializer))

    override fun serialize(encoder: Encoder, obj: OrderWithRelations) {
        val output = encoder.beginStructure(descriptor)
        OrderWithRelations.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }
}
