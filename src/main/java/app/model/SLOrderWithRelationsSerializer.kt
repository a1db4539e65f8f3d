/*
 * Converts OrderWithRelations to and from kotlinx.serialization formats through an explicit
 * GeneratedSerializer. The file-level suppression lets it use the library's internal serializer
 * classes. The descriptor fixes nineteen optional elements, and their positions are the indices
 * that deserialize, childSerializers and serialize all share, so the three must be edited
 * together. Decoding reads element indices from the decoder into nullable locals, tracks which
 * ones it has seen in a bitmask, and then builds the object. Encoding writes each field in the
 * same index order and skips nulls unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object SLOrderWithRelationsSerializer: GeneratedSerializer<OrderWithRelations> {
    /**
     * Each element is added with the optional flag set, so input that lacks any key still decodes
     * and leaves that field null. The serialized names created_at and updated_at differ from the
     * properties createdAt and updatedAt that they fill. Passing this lets the descriptor take its
     * element types from childSerializers. The count 19 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLOrderWithRelations", this, 19).apply {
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

    /**
     * Decodes one structure and accepts its elements in any order and in any subset. Each element
     * lands in the local with the same index, and any element never read stays null in the result.
     */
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
        // Bit i of seen records that element i has already been read. Nineteen elements need bits
        // up to 0x40000 (1 shl 18), which fits in an Int.
        var seen = 0
        // Once readAll is set, nextIndex supplies 0, 1, 2 and so on instead of asking the decoder.
        // For example, after -2 the loop decodes indices 0 through 18, then 19 reaches the else
        // branch and ends the loop.
        var readAll = false
        var nextIndex = 0
        // The loop ends on -1, on running past the last index in sequential mode, or when
        // UnknownFieldException is thrown for any other index.
        loop@ while (true) {
            // -2: all elements follow in order without indices; -1: end of the structure
            val index = if (readAll) nextIndex++ else rd.decodeElementIndex(descriptor)
            when (index) {
                -2 -> readAll = true
                // On a repeated key, the earlier value is passed as the old value so the decoder
                // may update it; the first time a key is seen, no old value is given. Example: if
                // created_at appears twice, the second read finds seen and 0x1 nonzero and
                // receives the first Long.
                0 -> {
                    createdAt = (if ((seen and 0x1) != 0) rd.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable, createdAt) else rd.decodeNullableSerializableElement(descriptor, 0, LongSerializer.nullable)) as Long?
                    seen = seen or 0x1
                }
                1 -> {
                    email = (if ((seen and 0x2) != 0) rd.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, email) else rd.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)) as String?
                    seen = seen or 0x2
                }
                2 -> {
                    error = (if ((seen and 0x4) != 0) rd.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, error) else rd.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)) as String?
                    seen = seen or 0x4
                }
                3 -> {
                    firstName = (if ((seen and 0x8) != 0) rd.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable, firstName) else rd.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable)) as String?
                    seen = seen or 0x8
                }
                4 -> {
                    id = (if ((seen and 0x10) != 0) rd.decodeNullableSerializableElement(descriptor, 4, StringSerializer.nullable, id) else rd.decodeNullableSerializableElement(descriptor, 4, StringSerializer.nullable)) as String?
                    seen = seen or 0x10
                }
                5 -> {
                    lastName = (if ((seen and 0x20) != 0) rd.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable, lastName) else rd.decodeNullableSerializableElement(descriptor, 5, StringSerializer.nullable)) as String?
                    seen = seen or 0x20
                }
                6 -> {
                    middleName = (if ((seen and 0x40) != 0) rd.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable, middleName) else rd.decodeNullableSerializableElement(descriptor, 6, StringSerializer.nullable)) as String?
                    seen = seen or 0x40
                }
                7 -> {
                    number = (if ((seen and 0x80) != 0) rd.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable, number) else rd.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable)) as String?
                    seen = seen or 0x80
                }
                // paymentType is read through PaymentTypeSerializer, which yields a PaymentMethod.
                // Its bit is 0x100, that is 1 shl 8.
                8 -> {
                    paymentType = (if ((seen and 0x100) != 0) rd.decodeNullableSerializableElement(descriptor, 8, PaymentTypeSerializer.nullable, paymentType) else rd.decodeNullableSerializableElement(descriptor, 8, PaymentTypeSerializer.nullable)) as PaymentMethod?
                    seen = seen or 0x100
                }
                9 -> {
                    phone = (if ((seen and 0x200) != 0) rd.decodeNullableSerializableElement(descriptor, 9, StringSerializer.nullable, phone) else rd.decodeNullableSerializableElement(descriptor, 9, StringSerializer.nullable)) as String?
                    seen = seen or 0x200
                }
                10 -> {
                    remoteId = (if ((seen and 0x400) != 0) rd.decodeNullableSerializableElement(descriptor, 10, StringSerializer.nullable, remoteId) else rd.decodeNullableSerializableElement(descriptor, 10, StringSerializer.nullable)) as String?
                    seen = seen or 0x400
                }
                11 -> {
                    status = (if ((seen and 0x800) != 0) rd.decodeNullableSerializableElement(descriptor, 11, OrderStatusSerializer.nullable, status) else rd.decodeNullableSerializableElement(descriptor, 11, OrderStatusSerializer.nullable)) as OrderStatus?
                    seen = seen or 0x800
                }
                12 -> {
                    updatedAt = (if ((seen and 0x1000) != 0) rd.decodeNullableSerializableElement(descriptor, 12, LongSerializer.nullable, updatedAt) else rd.decodeNullableSerializableElement(descriptor, 12, LongSerializer.nullable)) as Long?
                    seen = seen or 0x1000
                }
                13 -> {
                    userId = (if ((seen and 0x2000) != 0) rd.decodeNullableSerializableElement(descriptor, 13, StringSerializer.nullable, userId) else rd.decodeNullableSerializableElement(descriptor, 13, StringSerializer.nullable)) as String?
                    seen = seen or 0x2000
                }
                14 -> {
                    delivery = (if ((seen and 0x4000) != 0) rd.decodeNullableSerializableElement(descriptor, 14, OrderDeliverySerializer.nullable, delivery) else rd.decodeNullableSerializableElement(descriptor, 14, OrderDeliverySerializer.nullable)) as OrderDelivery?
                    seen = seen or 0x4000
                }
                // The list is decoded with ArrayListSerializer over OrderItemSerializer and stored
                // as a List. An explicit null leaves items null, not empty.
                15 -> {
                    items = (if ((seen and 0x8000) != 0) rd.decodeNullableSerializableElement(descriptor, 15,
                            ArrayListSerializer(OrderItemSerializer).nullable, items) else rd.decodeNullableSerializableElement(descriptor, 15,
                            ArrayListSerializer(OrderItemSerializer).nullable)) as List<OrderItem>?
                    seen = seen or 0x8000
                }
                16 -> {
                    payment = (if ((seen and 0x10000) != 0) rd.decodeNullableSerializableElement(descriptor, 16, OrderPaymentSerializer.nullable, payment) else rd.decodeNullableSerializableElement(descriptor, 16, OrderPaymentSerializer.nullable)) as OrderPayment?
                    seen = seen or 0x10000
                }
                17 -> {
                    properties = (if ((seen and 0x20000) != 0) rd.decodeNullableSerializableElement(descriptor, 17,
                            ArrayListSerializer(SLIPropertyValueSerializer).nullable, properties) else rd.decodeNullableSerializableElement(descriptor, 17,
                            ArrayListSerializer(SLIPropertyValueSerializer).nullable)) as List<SLIPropertyValue>?
                    seen = seen or 0x20000
                }
                // Index 18 is the last element and uses bit 0x40000. Any index past it falls to
                // the else branch, which ends the loop in sequential mode and throws otherwise.
                18 -> {
                    services = (if ((seen and 0x40000) != 0) rd.decodeNullableSerializableElement(descriptor, 18, OrderServiceSerializer.nullable, services) else rd.decodeNullableSerializableElement(descriptor, 18, OrderServiceSerializer.nullable)) as SLOrderService?
                    seen = seen or 0x40000
                }
                -1 -> break@loop
                else -> if (readAll) break@loop else throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure, with the same descriptor. It must run
        // after the loop has read every element.
        rd.endStructure(descriptor)
        // Named arguments keep this call correct even if the constructor's parameter order
        // changes. Any element that never appeared passes null.
        return OrderWithRelations(createdAt = createdAt, email = email, error = error, firstName = firstName, id = id, lastName = lastName, middleName = middleName, number = number, paymentType = paymentType,
                phone = phone, remoteId = remoteId, status = status, updatedAt = updatedAt, userId = userId, delivery = delivery, items = items, payment = payment,
                properties = properties, services = services)
    }

    /**
     * Returns the element serializers in index order, all of them nullable. The descriptor takes
     * its element descriptors from this array, so an entry out of step with the addElement order
     * would misdescribe a field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(LongSerializer.nullable,
            StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
            PaymentTypeSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, OrderStatusSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable, OrderDeliverySerializer.nullable, ArrayListSerializer(OrderItemSerializer).nullable, OrderPaymentSerializer.nullable,
            ArrayListSerializer(SLIPropertyValueSerializer).nullable, OrderServiceSerializer.nullable)

    /**
     * Writes elements in index order. A field is written when it is non-null, or when
     * shouldEncodeElementDefault reports that the format wants defaults. For example, with email
     * null and defaults off, no email key is written, and decoding restores null because every
     * element is optional.
     */
    override fun serialize(encoder: Encoder, obj: OrderWithRelations) {
        val output = encoder.beginStructure(descriptor)
        // The non-null LongSerializer is enough here because encodeNullableSerializableElement
        // handles a null value itself.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.createdAt != null) output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, obj.createdAt)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.email != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.email)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.error != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.error)
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.firstName != null) output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, obj.firstName)
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.id != null) output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, obj.id)
        if (output.shouldEncodeElementDefault(descriptor, 5) || obj.lastName != null) output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, obj.lastName)
        if (output.shouldEncodeElementDefault(descriptor, 6) || obj.middleName != null) output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, obj.middleName)
        if (output.shouldEncodeElementDefault(descriptor, 7) || obj.number != null) output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.number)
        if (output.shouldEncodeElementDefault(descriptor, 8) || obj.paymentType != null) output.encodeNullableSerializableElement(descriptor, 8, PaymentTypeSerializer, obj.paymentType)
        if (output.shouldEncodeElementDefault(descriptor, 9) || obj.phone != null) output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, obj.phone)
        if (output.shouldEncodeElementDefault(descriptor, 10) || obj.remoteId != null) output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, obj.remoteId)
        if (output.shouldEncodeElementDefault(descriptor, 11) || obj.status != null) output.encodeNullableSerializableElement(descriptor, 11, OrderStatusSerializer, obj.status)
        if (output.shouldEncodeElementDefault(descriptor, 12) || obj.updatedAt != null) output.encodeNullableSerializableElement(descriptor, 12, LongSerializer, obj.updatedAt)
        if (output.shouldEncodeElementDefault(descriptor, 13) || obj.userId != null) output.encodeNullableSerializableElement(descriptor, 13, StringSerializer, obj.userId)
        if (output.shouldEncodeElementDefault(descriptor, 14) || obj.delivery != null) output.encodeNullableSerializableElement(descriptor, 14, OrderDeliverySerializer, obj.delivery)
        // The list is written element by element through OrderItemSerializer, wrapped in an
        // ArrayListSerializer built for this call.
        if (output.shouldEncodeElementDefault(descriptor, 15) || obj.items != null) output.encodeNullableSerializableElement(descriptor, 15, ArrayListSerializer(OrderItemSerializer), obj.items)
        if (output.shouldEncodeElementDefault(descriptor, 16) || obj.payment != null) output.encodeNullableSerializableElement(descriptor, 16, OrderPaymentSerializer, obj.payment)
        if (output.shouldEncodeElementDefault(descriptor, 17) || obj.properties != null) output.encodeNullableSerializableElement(descriptor, 17, ArrayListSerializer(SLIPropertyValueSerializer), obj.properties)
        if (output.shouldEncodeElementDefault(descriptor, 18) || obj.services != null) output.encodeNullableSerializableElement(descriptor, 18, OrderServiceSerializer, obj.services)
        // Closes the structure begun above, using the same descriptor.
        output.endStructure(descriptor)
    }
}
/**
 * Gives the same singleton a second name; there is no separate serializer behind
 * SLOrderSerializer.
 */
typealias SLOrderSerializer = SLOrderWithRelationsSerializer
