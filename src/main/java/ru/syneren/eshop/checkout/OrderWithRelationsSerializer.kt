/*
 * Converts OrderWithRelations to and from a 23-element structure with kotlinx.serialization, and
 * the file-level suppression lets it use the library's internal serializer and descriptor classes.
 * The descriptor fixes each element's name and index. deserialize, childSerializers and
 * writeElements all follow that same order, which is also the constructor's argument order.
 * deserialize pulls indices from the decoder until it reports the end, records each element read
 * in a bitmask, and merges any element that arrives twice into the value already read. serialize
 * opens a structure, lets writeElements emit every element in index order, then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout

import app.model.OrderDelivery
import app.model.OrderDeliverySerializer
import app.model.OrderPayment
import app.model.OrderPaymentSerializer
import app.model.SLOrderService as OrderService
import app.model.OrderServiceSerializer
import app.model.OrderStatus
import app.model.OrderStatusSerializer
import app.model.PaymentMethod
import app.model.PaymentTypeSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Singleton serializer whose descriptor is built once and shared by deserialize and serialize.
 */
object OrderWithRelationsSerializer: GeneratedSerializer<OrderWithRelations> {
    /**
     * The serial name is a fixed string whose package differs from this file's, and 23 must equal
     * the number of addElement calls below. Passing this serializer links the descriptor back to
     * it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.OrderWithRelations", this, 23).apply {
        // Position sets the index: createdAt is 0, email 1, and so on up to receivingDate at 22.
        // The false flag marks each element as not optional, yet deserialize leaves a missing
        // element null and fails only for items and paymentMethodType.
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
        // Index 15 is one of only two elements whose serializer is not nullable; the other is
        // paymentMethodType at 21.
        addElement("items", false)
        addElement("payment", false)
        addElement("services", false)
        addElement("pickupTimeStart", false)
        addElement("pickupTimeEnd", false)
        addElement("pickupPlace", false)
        addElement("paymentMethodType", false)
        addElement("receivingDate", false)
    }

    /**
     * Decodes into one local per element, then builds OrderWithRelations from those locals by
     * position once the decoder reports READ_DONE.
     */
    override fun deserialize(decoder: Decoder): OrderWithRelations {
        // Bitmask of elements already read: bit n is set once element n is decoded, so the 23
        // elements use bits 0 to 22 of one Int. After createdAt and email are read, bit0 is 0b11,
        // which is 3.
        var bit0 = 0
        // Becomes 1 once the decoder returns -2. From then on indices come from readAllIndex
        // instead of decodeElementIndex.
        var bit2 = 0
        // Next index in sequential mode, counting from 0. Once it reaches
        // descriptor.elementsCount, which is 23, the loop gets READ_DONE.
        var readAllIndex = 0
        // Each local starts null, and any element the input never supplies stays null in the
        // result.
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
        // Must be non-null by the end, or items!! in the constructor call throws
        // NullPointerException.
        var items: List<OrderItemEntity>? = null
        var payment: OrderPayment? = null
        var services: OrderService? = null
        var pickupTimeStart: Long? = null
        var pickupTimeEnd: Long? = null
        var pickupPlace: String? = null
        // PaymentMethodType resolves from this package. Like items, this value must be set before
        // the constructor call.
        var paymentMethodType: PaymentMethodType? = null
        var receivingDate: String? = null
        // it is the CompositeDecoder for this structure, and endStructure is called on it once the
        // loop has ended.
        decoder.beginStructure(descriptor).let {
            loop@while (true)  {
                // after READ_ALL the elements follow in declaration order without index lookups
                val i = when {
                    // In normal mode the decoder chooses the index, so elements may arrive in any
                    // order, may repeat, or may be absent.
                    bit2 == 0 -> it.decodeElementIndex(descriptor)
                    // Post-increment returns the current value and then advances it, so the first
                    // pass yields 0 and leaves readAllIndex at 1.
                    readAllIndex < descriptor.elementsCount -> readAllIndex++
                    else -> CompositeDecoder.READ_DONE
                }
                // An index other than READ_DONE, -2 or 0 to 22 reaches the else branch and throws
                // UnknownFieldException with that index.
                when (i) {
                    // READ_DONE ends the loop. In sequential mode this happens after index 22.
                    CompositeDecoder.READ_DONE -> break@loop
                    -2 -> {
                        // -2 decodes nothing itself. It only switches modes, so the next pass
                        // reads element 0.
                        bit2 = 0b0000_0000_0000_0000_0000_0000_0000_0001
                    }
                    // Every index case follows one pattern: test bit n with mask 1 shl n, and
                    // decode fresh if the bit is clear. If it is set, the update call merges into
                    // the earlier value. Bit n is set afterwards.
                    0 -> {
                        createdAt = if ((bit0.and(0b0000_0000_0000_0000_0000_0000_0000_0001) == 0)) it.decodeNullableSerializableElement(descriptor, 0, LongSerializer)
                        else it.updateNullableSerializableElement(descriptor, 0, LongSerializer, createdAt)
                        // Set after the read, so a second createdAt in the input takes the update
                        // branch.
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
                        // The mask for index 8 is 1 shl 8, which is 256. paymentType has type
                        // PaymentMethod but is read with PaymentTypeSerializer.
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
                        // status uses OrderStatusSerializer, the same serializer that
                        // childSerializers lists at index 11.
                        status = if ((bit0.and(0b0000_0000_0000_0000_0000_1000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 11, OrderStatusSerializer)
                        else it.updateNullableSerializableElement(descriptor, 11, OrderStatusSerializer, status)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0000_1000_0000_0000)
                    }
                    12 -> {
                        // updatedAt at index 12 tests bit 12, whose mask is 4096.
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
                        // delivery may decode to null. A repeated delivery is passed to the update
                        // call together with the earlier value.
                        delivery = if ((bit0.and(0b0000_0000_0000_0000_0100_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 14, OrderDeliverySerializer)
                        else it.updateNullableSerializableElement(descriptor, 14, OrderDeliverySerializer, delivery)
                        bit0 = bit0.or(0b0000_0000_0000_0000_0100_0000_0000_0000)
                    }
                    15 -> {
                        // A new ArrayListSerializer is built on each read. The update branch's
                        // items!! holds because bit 15 is set only after the decode above has
                        // assigned a list.
                        items = if ((bit0.and(0b0000_0000_0000_0000_1000_0000_0000_0000) == 0)) it.decodeSerializableElement(descriptor, 15, ArrayListSerializer(OrderItemEntity.serializer()))
                        else it.updateSerializableElement(descriptor, 15, ArrayListSerializer(OrderItemEntity.serializer()), items!!)
                        bit0 = bit0.or(0b0000_0000_0000_0000_1000_0000_0000_0000)
                    }
                    16 -> {
                        // payment at index 16 tests bit 16, whose mask is 65536.
                        payment = if ((bit0.and(0b0000_0000_0000_0001_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 16, OrderPaymentSerializer)
                        else it.updateNullableSerializableElement(descriptor, 16, OrderPaymentSerializer, payment)
                        bit0 = bit0.or(0b0000_0000_0000_0001_0000_0000_0000_0000)
                    }
                    17 -> {
                        // services holds SLOrderService, imported under the alias OrderService.
                        services = if ((bit0.and(0b0000_0000_0000_0010_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 17, OrderServiceSerializer)
                        else it.updateNullableSerializableElement(descriptor, 17, OrderServiceSerializer, services)
                        bit0 = bit0.or(0b0000_0000_0000_0010_0000_0000_0000_0000)
                    }
                    18 -> {
                        // pickupTimeStart and pickupTimeEnd, at indices 18 and 19, are both read
                        // as nullable Long values.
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
                        // pickupPlace at index 20 tests mask 1 shl 20, which is 1048576.
                        pickupPlace = if ((bit0.and(0b0000_0000_0001_0000_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 20, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 20, StringSerializer, pickupPlace)
                        bit0 = bit0.or(0b0000_0000_0001_0000_0000_0000_0000_0000)
                    }
                    21 -> {
                        // serializer<PaymentMethodType>() looks up the serializer by reified type
                        // on each read. The update branch's !! relies on bit 21 being set only
                        // after a decode.
                        paymentMethodType = if ((bit0.and(0b0000_0000_0010_0000_0000_0000_0000_0000) == 0)) it.decodeSerializableElement(descriptor, 21, serializer<PaymentMethodType>())
                        else it.updateSerializableElement(descriptor, 21, serializer<PaymentMethodType>(), paymentMethodType!!)
                        bit0 = bit0.or(0b0000_0000_0010_0000_0000_0000_0000_0000)
                    }
                    22 -> {
                        // receivingDate is kept as a String, and no date parsing happens here.
                        receivingDate = if ((bit0.and(0b0000_0000_0100_0000_0000_0000_0000_0000) == 0)) it.decodeNullableSerializableElement(descriptor, 22, StringSerializer)
                        else it.updateNullableSerializableElement(descriptor, 22, StringSerializer, receivingDate)
                        bit0 = bit0.or(0b0000_0000_0100_0000_0000_0000_0000_0000)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // Closes the structure only after the loop has seen READ_DONE.
            it.endStructure(descriptor)
        }
        // Arguments are positional and follow the descriptor order. items!! and
        // paymentMethodType!! throw NullPointerException when the input lacked them, while the
        // other 21 fields pass through even when null.
        return OrderWithRelations(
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
                items!!,
                payment,
                services,
                pickupTimeStart,
                pickupTimeEnd,
                pickupPlace,
                paymentMethodType!!,
                receivingDate
        )
    }

    /**
     * Writes through a CompositeEncoder opened for this descriptor. writeElements runs between
     * beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, obj: OrderWithRelations) {
        encoder.beginStructure(descriptor).let {
            writeElements(obj, it)
            it.endStructure(descriptor)
        }
    }

    /**
     * Gives one serializer per index, in descriptor order. Only items at 15 and paymentMethodType
     * at 21 lack the nullable wrapper, matching the two values that deserialize asserts with !!.
     */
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
            serializer<PaymentMethodType>(),
            StringSerializer.nullable
    )

    // every element is @Required: all are written, nulls included
    private fun writeElements(obj: OrderWithRelations, output: CompositeEncoder) {
        // Each call passes its own index. These must match the descriptor positions, or values are
        // written under the wrong names.
        output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, obj.createdAt)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.email)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.error)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, obj.firstName)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, obj.id)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, obj.lastName)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, obj.middleName)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.number)
        output.encodeNullableSerializableElement(descriptor, 8, PaymentTypeSerializer, obj.paymentType)
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, obj.phone)
        output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, obj.remoteId)
        output.encodeNullableSerializableElement(descriptor, 11, OrderStatusSerializer, obj.status)
        output.encodeNullableSerializableElement(descriptor, 12, LongSerializer, obj.updatedAt)
        output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, obj.userId)
        output.encodeNullableSerializableElement(descriptor, 14, OrderDeliverySerializer, obj.delivery)
        // items uses the non-nullable encode, consistent with its entry in childSerializers, and
        // builds a fresh list serializer on each write.
        output.encodeSerializableElement(descriptor, 15, ArrayListSerializer(OrderItemEntity.serializer()), obj.items)
        output.encodeNullableSerializableElement(descriptor, 16, OrderPaymentSerializer, obj.payment)
        output.encodeNullableSerializableElement(descriptor, 17, OrderServiceSerializer, obj.services)
        output.encodeNullableSerializableElement(descriptor, 18, LongSerializer, obj.pickupTimeStart)
        output.encodeNullableSerializableElement(descriptor, 19, LongSerializer, obj.pickupTimeEnd)
        output.encodeNullableSerializableElement(descriptor, 20, StringSerializer, obj.pickupPlace)
        // paymentMethodType is also encoded as non-nullable, and the reified serializer lookup
        // runs on every write.
        output.encodeSerializableElement(descriptor, 21, serializer<PaymentMethodType>(), obj.paymentMethodType)
        output.encodeNullableSerializableElement(descriptor, 22, StringSerializer, obj.receivingDate)
    }
}
