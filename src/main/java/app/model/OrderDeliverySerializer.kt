/*
 * Converts OrderDelivery to and from any kotlinx.serialization format by hand, describing it as a
 * structure of eleven optional elements. The descriptor fixes each element's name and index.
 * Deserialize maps incoming indices back to local variables and builds the object once the decoder
 * reports the end, while serialize writes the elements in index order. childSerializers reports
 * the same per-index serializers. All of these must keep one index-to-field mapping, so adding,
 * removing or reordering an element means editing every one of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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

/**
 * The opt-in is needed for the internal-API serializer interface implemented here; the file-level
 * suppression above likewise lets this file refer to library members that are not normally visible
 * from it.
 */
@OptIn(InternalSerializationApi::class)
object OrderDeliverySerializer : GeneratedSerializer<OrderDelivery> {

    /**
     * Formats identify the structure by the serial name passed here, not by the Kotlin class name;
     * the element positions 0 through 10 below are the indices used throughout this object.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLOrderDelivery") {

        // Because every element is marked optional, a decoder accepts input that lacks any of
        // them, and the matching field stays null.
        element("address", String.serializer().descriptor, isOptional = true)
        element("apartment", String.serializer().descriptor, isOptional = true)
        element("city", String.serializer().descriptor, isOptional = true)
        element("comment", String.serializer().descriptor, isOptional = true)
        element("contactName", String.serializer().descriptor, isOptional = true)
        element("contactPhone", String.serializer().descriptor, isOptional = true)
        // deliveryType (index 6, a plain string) and typ (index 10, a DeliveryType) are separate
        // elements; reading one never fills the other.
        element("deliveryType", String.serializer().descriptor, isOptional = true)
        element("doorphone", String.serializer().descriptor, isOptional = true)
        element("floor", String.serializer().descriptor, isOptional = true)
        element("staircase", String.serializer().descriptor, isOptional = true)
        // The wire shape of typ is whatever DeliveryTypeSerializer defines.
        element("typ", DeliveryTypeSerializer.descriptor, isOptional = true)
    }

    /**
     * Reads elements in whatever order the decoder yields them and stores each in its local.
     * Elements never seen stay null, so an empty JSON object {} yields an OrderDelivery with all
     * eleven fields null.
     */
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

            // decodeElementIndex returns a descriptor index, or DECODE_DONE when the structure
            // ends, so the loop exits only through the break or an exception.
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // The current value is passed as the previous one, and the result replaces
                        // it. If address arrives twice, as "A" then "B", it ends as "B"; an
                        // explicit null decodes to null.
                        address = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, address)
                        seenMask = seenMask or (0x1 shl 0)
                    }
                    1 -> {
                        apartment = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, apartment)
                        seenMask = seenMask or (0x1 shl 1)
                    }
                    2 -> {
                        city = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, city)
                        seenMask = seenMask or (0x1 shl 2)
                    }
                    3 -> {
                        comment = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, comment)
                        seenMask = seenMask or (0x1 shl 3)
                    }
                    4 -> {
                        contactName = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, contactName)
                        seenMask = seenMask or (0x1 shl 4)
                    }
                    5 -> {
                        contactPhone = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, contactPhone)
                        seenMask = seenMask or (0x1 shl 5)
                    }
                    6 -> {
                        deliveryType = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, deliveryType)
                        seenMask = seenMask or (0x1 shl 6)
                    }
                    7 -> {
                        doorphone = decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, doorphone)
                        seenMask = seenMask or (0x1 shl 7)
                    }
                    8 -> {
                        floor = decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, floor)
                        seenMask = seenMask or (0x1 shl 8)
                    }
                    9 -> {
                        staircase = decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, staircase)
                        seenMask = seenMask or (0x1 shl 9)
                    }
                    10 -> {
                        // Wrapping DeliveryTypeSerializer as nullable lets an explicit null in the
                        // input decode to null instead of going through the delivery-type
                        // serializer.
                        typ = decodeNullableSerializableElement(descriptor, 10, DeliveryTypeSerializer.nullable, typ)
                        seenMask = seenMask or (0x1 shl 10)
                    }
                    // DECODE_DONE ends reading; any other index outside 0..10 is rejected with
                    // UnknownFieldException carrying that index.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // The object is built only after the loop, so each field holds the last value read for
            // it.
            OrderDelivery(
                address = address,
                apartment = apartment,
                city = city,
                comment = comment,
                contactName = contactName,
                contactPhone = contactPhone,
                deliveryType = deliveryType,
                doorphone = doorphone,
                floor = floor,
                staircase = staircase,
                typ = typ,
            )
        }
    }

    /**
     * Writes elements in descriptor index order. Each one is emitted when its value is non-null or
     * when the encoder says it wants default-valued elements. With defaults off, a delivery whose
     * only set field is city produces just that one element.
     */
    override fun serialize(encoder: Encoder, value: OrderDelivery) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Because the check is an OR, a null address is still written as an explicit null whenever
        // shouldEncodeElementDefault returns true.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.address != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.address)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.apartment != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.apartment)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.city != null) compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.city)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.comment != null) compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.comment)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.contactName != null) compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.contactName)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.contactPhone != null) compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.contactPhone)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.deliveryType != null) compositeOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.deliveryType)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.doorphone != null) compositeOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.doorphone)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.floor != null) compositeOutput.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.floor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.staircase != null) compositeOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.staircase)
        // The nullable-element call takes the plain DeliveryTypeSerializer and handles a null typ
        // itself.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.typ != null) compositeOutput.encodeNullableSerializableElement(descriptor, 10, DeliveryTypeSerializer, value.typ)
        // Closes the structure opened by beginStructure and must come after the last element
        // write.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Lists the child serializers by index, and all of them are nullable here. Entry i must match
     * descriptor element i and the serializer that deserialize uses for index i.
     */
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
