package ru.syneren.eshop.checkout

import app.model.OrderDelivery
import app.model.OrderDeliverySerializer
import app.model.OrderPayment
import app.model.OrderPaymentSerializer
import app.api.client.data.model.OrderService
import app.model.OrderServiceSerializer
import app.api.client.data.model.OrderStatus
import app.api.client.data.model.OrderStatusSerializer
import app.model.PaymentMethod
import app.api.client.data.model.PaymentTypeSerializer
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.nullable

object OrderWithRelationsSerializer: GeneratedSerializer<OrderWithRelations> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.eshop.entity.shoppingCart.OrderWithRelations", this).apply {
        addElement("createdAt", false)
        addElement("email", false)
        addElement("error", false)
        addElement("firstName", false)
        addElement("id", false)
        addElement("lastName", false)
        addElement("middleName", false)
        addElement("number", false)
        addElement("paymentType", false)
        addElement("phone", false)
        addElement("remoteId", false)
        addElement("status", false)
        addElement("updatedAt", false)
        addElement("userId", false)
        addElement("delivery", false)
        addElement("items", false)
        addElement("payment", false)
        addElement("services", false)
        addElement("pickupTimeStart", false)
        addElement("pickupTimeEnd", false)
        addElement("pickupPlace", false)
        addElement("paymentMethodType", false)
        addElement("receivingDate", false)
    }

    override fun deserialize(decoder: Decoder): OrderWithRelations {
        var bit0 = 0
        var bit2 = 0
        var readAllIndex = 0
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
        var items: List<OrderItemEntity>? = null
        var payment: OrderPayment? = null
        var services: OrderService? = null
        var pickupTimeStart: Long? = null
        var pickupTimeEnd: Long? = null
        var pickupPlace: String? = null
        var paymentMethodType: PaymentMethodType? = null
        var receivingDate: String? = null
        decoder.beginStructure(descriptor).let {
            loop@while (true)  {
                // after READ_ALL the elements follow in declaration order without index lookups
                val i = when {
                    bit2 == 0 -> it.decodeElementIndex(descriptor)
                    readAllIndex < descriptor.elementsCount -> readAllIndex++
                    else -> CompositeDecoder.READ_DONE
                }
                when (i) {
                    CompositeDecoder.READ_DONE -> break@loop
                    -2 -> {
                        bit2 = 0b0000_0000_0000_0000_0000_0000_0000_0001
                    }
                    0 -> {
                        createdAt = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0000_0001) == 0)) it.decodeNullableSerializableElement(descriptor, 0, LongSerializer)
                        else it.updateNullableSerializableElement(descriptor, 0, LongSerializer, createdAt)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_0000_0001)
                    }
                    1 -> {
                        email = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0000_0010) == 0)) it.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 1, StringSerializer, email)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_0000_0010)
                    }
                    2 -> {
                        error = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0000_0100) == 0)) it.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 2, StringSerializer, error)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_0000_0100)
                    }
                    3 -> {
                        firstName = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0000_1000) == 0)) it.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 3, StringSerializer, firstName)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_0000_1000)
                    }
                    4 -> {
                        id = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0001_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 4, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 4, StringSerializer, id)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_0001_0000)
                    }
                    5 -> {
                        lastName = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0010_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 5, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 5, StringSerializer, lastName)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_0010_0000)
                    }
                    6 -> {
                        middleName = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0100_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 6, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 6, StringSerializer, middleName)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_0100_0000)
                    }
                    7 -> {
                        number = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_1000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 7, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 7, StringSerializer, number)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0000_1000_0000)
                    }
                    8 -> {
                        paymentType = if ((bit0.and(0b0000_0000_0000_0000_0000_0001_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 8, PaymentTypeSerializer)
                        else it.updateNullableSerializableElement(descriptor, 8, PaymentTypeSerializer, paymentType)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0001_0000_0000)
                    }
                    9 -> {
                        phone = if ((bit0.and(0b0000_0000_0000_0000_0000_0010_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 9, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 9, StringSerializer, phone)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0010_0000_0000)
                    }
                    10 -> {
                        remoteId = if ((bit0.and(0b0000_0000_0000_0000_0000_0100_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 10, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 10, StringSerializer, remoteId)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_0100_0000_0000)
                    }
                    11 -> {
                        status = if ((bit0.and(0b0000_0000_0000_0000_0000_1000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 11, OrderStatusSerializer)
                        else it.updateNullableSerializableElement(descriptor, 11, OrderStatusSerializer, status)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_1000_0000_0000)
                    }
                    12 -> {
                        updatedAt = if ((bit0.and(0b0000_0000_0000_0000_0001_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 12, LongSerializer)
                        else it.updateNullableSerializableElement(descriptor, 12, LongSerializer, updatedAt)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0001_0000_0000_0000)
                    }
                    13 -> {
                        userId = if ((bit0.and(0b0000_0000_0000_0000_0010_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 13, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 13, StringSerializer, userId)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0010_0000_0000_0000)
                    }
                    14 -> {
                        delivery = if ((bit0.and(0b0000_0000_0000_0000_0100_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 14, OrderDeliverySerializer)
                        else it.updateNullableSerializableElement(descriptor, 14, OrderDeliverySerializer, delivery)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0100_0000_0000_0000)
                    }
                    15 -> {
                        items = if ((bit0.and(0b0000_0000_0000_0000_1000_0000_0000_0000) == 0)) it.decodeSerializableElement(descriptor, 15, ArrayListSerializer(OrderItemEntity.serializer()))
                        else it.updateSerializableElement(descriptor, 15, ArrayListSerializer(OrderItemEntity.serializer()), items!!)
                        bit0 = bit0.or(0b0000_0000_0000_0000_1000_0000_0000_0000)
                    }
                    16 -> {
                        payment = if ((bit0.and(0b0000_0000_0000_0001_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 16, OrderPaymentSerializer)
                        else it.updateNullableSerializableElement(descriptor, 16, OrderPaymentSerializer, payment)
                        bit0 = bit0.or(0b0000_0000_0000_0001_0000_0000_0000_0000)
                    }
                    17 -> {
                        services = if ((bit0.and(0b0000_0000_0000_0010_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 17, OrderServiceSerializer)
                        else it.updateNullableSerializableElement(descriptor, 17, OrderServiceSerializer, services)
                        bit0 = bit0.or(0b0000_0000_0000_0010_0000_0000_0000_0000)
                    }
                    18 -> {
                        pickupTimeStart = if ((bit0.and(0b0000_0000_0000_0100_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 18, LongSerializer)
                        else it.updateNullableSerializableElement(descriptor, 18, LongSerializer, pickupTimeStart)
                        bit0 = bit0.or(0b0000_0000_0000_0100_0000_0000_0000_0000)
                    }
                    19 -> {
                        pickupTimeEnd = if ((bit0.and(0b0000_0000_0000_1000_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 19, LongSerializer)
                        else it.updateNullableSerializableElement(descriptor, 19, LongSerializer, pickupTimeEnd)
                        bit0 = bit0.or(0b0000_0000_0000_1000_0000_0000_0000_0000)
                    }
                    20 -> {
                        pickupPlace = if ((bit0.and(0b0000_0000_0001_0000_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 20, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 20, StringSerializer, pickupPlace)
                        bit0 = bit0.or(0b0000_0000_0001_0000_0000_0000_0000_0000)
                    }
                    21 -> {
                        paymentMethodType = if ((bit0.and(0b0000_0000_0010_0000_0000_0000_0000_0000) == 0)) it.decodeSerializableElement(descriptor, 21, EnumSerializer(PaymentMethodType::class))
                        else it.updateSerializableElement(descriptor, 21, EnumSerializer(PaymentMethodType::class), paymentMethodType!!)
                        bit0 = bit0.or(0b0000_0000_0010_0000_0000_0000_0000_0000)
                    }
                    22 -> {
                        receivingDate = if ((bit0.and(0b0000_0000_0100_0000_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 22, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 22, StringSerializer, receivingDate)
                        bit0 = bit0.or(0b0000_0000_0100_0000_0000_0000_0000_0000)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            it.endStructure(descriptor)
        }
        return OrderWithRelations(
                bit0,
                createdAt,
                email,
                error,
                firstName,
                id,
                lastName,
                middleName,
                number,
                paymentType,
                phone,
                remoteId,
                status,
                updatedAt,
                userId,
                delivery,
                items,
                payment,
                services,
                pickupTimeStart,
                pickupTimeEnd,
                pickupPlace,
                paymentMethodType,
                receivingDate,
                null
        )
    }

    override fun serialize(encoder: Encoder, obj: OrderWithRelations) {
        encoder.beginStructure(descriptor).let {
            OrderWithRelations.write(obj, it, descriptor)
            it.endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            PaymentTypeSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            OrderStatusSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            OrderDeliverySerializer.nullable,
            ArrayListSerializer(OrderItemEntity.serializer()),
            OrderPaymentSerializer.nullable,
            OrderServiceSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            EnumSerializer(PaymentMethodType::class),
            StringSerializer.nullable
    )
}
