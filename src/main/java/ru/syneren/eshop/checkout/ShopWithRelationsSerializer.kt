/*
 * Reads and writes ShopWithRelations as a ten-element structure through kotlinx.serialization's
 * generated-serializer interface. The descriptor fixes element names and indices, and
 * childSerializers gives the serializer for each index. deserialize collects elements into local
 * variables by those indices before building the object. serialize hands field writing to the
 * class's writeSelf. The Suppress annotation lets the file compile against the library's internal
 * declarations, such as ArrayListSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout

import app.model.Point
import app.model.PointSerializer
import app.model.WeekWorkTime
import app.model.WeekWorkTimeSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.data.TimeSpanRangeSerializer
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

object ShopWithRelationsSerializer : GeneratedSerializer<ShopWithRelations> {
    /**
     * Each element's position here is its index. The arrays in childSerializers and the when
     * branches in deserialize rely on the same order, so reordering any one of them alone would
     * mismatch fields. The false argument marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.ShopWithRelations", this, 10).apply {
            addElement("id", false)
            addElement("address", false)
            addElement("group", false)
            addElement("location", false)
            addElement("name", false)
            addElement("phones", false)
            addElement("workTimes", false)
            addElement("pickupTime", false)
            addElement("isWarehouse", false)
            addElement("isVisible", false)
        }

    /**
     * Indices 0, 4, 7, 8 and 9 are non-null in input, and the others are wrapped with
     * makeNullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer, // 0
        makeNullable(StringSerializer), // 1
        makeNullable(StringSerializer), // 2
        makeNullable(PointSerializer), // 3
        StringSerializer, // 4
        makeNullable(ArrayListSerializer(StringSerializer)), // 5
        makeNullable(WeekWorkTimeSerializer), // 6
        ArrayListSerializer(TimeSpanRangeSerializer), // 7
        BooleanSerializer, // 8
        BooleanSerializer // 9
    )


    /**
     * Loops over the indices the decoder reports and stores each value, then builds the object
     * once endStructure has run.
     */
    override fun deserialize(decoder: Decoder): ShopWithRelations {

        var id: String? = null
        var address: String? = null
        var group: String? = null
        var location: Point? = null
        var name: String? = null
        var phones: List<String>? = null
        var workTimes: WeekWorkTime? = null
        var pickupTime: List<TimeSpanRange>? = null
        // Both booleans start as false, so an input without isWarehouse or isVisible yields false
        // rather than failing at the !! below.
        var isWarehouse: Boolean? = false
        var isVisible: Boolean? = false
        // bit i is set once element i has been read
        var seen = 0

        // This must be paired with the endStructure call after the loop.
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Reads one element by its index. For nullable and list elements, a repeat of an index
        // already read calls update with the earlier value, so the decoder may merge into it; a
        // first occurrence calls decode instead.
        fun decodeElement(index: Int) {
            when (index) {
                0 -> id = compositeDecoder.decodeStringElement(descriptor, 0)
                // 0x2 is 1 shl 1, the bit for address; every branch tests its own index bit this
                // way, e.g. 0x20 for phones and 0x80 for pickupTime.
                1 -> address = if ((seen and 0x2) != 0)
                    compositeDecoder.updateNullableSerializableElement(descriptor, 1, StringSerializer, address)
                else
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
                2 -> group = if ((seen and 0x4) != 0)
                    compositeDecoder.updateNullableSerializableElement(descriptor, 2, StringSerializer, group)
                else
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
                3 -> location = if ((seen and 0x8) != 0)
                    compositeDecoder.updateNullableSerializableElement(descriptor, 3, PointSerializer, location)
                else
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 3, PointSerializer)
                4 -> name = compositeDecoder.decodeStringElement(descriptor, 4)
                5 -> phones = if ((seen and 0x20) != 0)
                    compositeDecoder.updateNullableSerializableElement(
                        descriptor,
                        5,
                        ArrayListSerializer(StringSerializer),
                        phones
                    )
                else
                    compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        ArrayListSerializer(StringSerializer)
                    )
                6 -> workTimes = if ((seen and 0x40) != 0)
                    compositeDecoder.updateNullableSerializableElement(descriptor, 6, WeekWorkTimeSerializer, workTimes)
                else
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 6, WeekWorkTimeSerializer)
                // pickupTime is non-nullable, so this branch uses the non-null decode and update
                // calls. The !! holds because bit 0x80 is set only after an earlier read has
                // stored a value.
                7 -> pickupTime = if ((seen and 0x80) != 0)
                    compositeDecoder.updateSerializableElement(
                        descriptor,
                        7,
                        ArrayListSerializer(TimeSpanRangeSerializer),
                        pickupTime!!
                    )
                else
                    compositeDecoder.decodeSerializableElement(
                        descriptor,
                        7,
                        ArrayListSerializer(TimeSpanRangeSerializer)
                    )
                8 -> isWarehouse = compositeDecoder.decodeBooleanElement(descriptor, 8)
                9 -> isVisible = compositeDecoder.decodeBooleanElement(descriptor, 9)

                else -> throw UnknownFieldException(index)
            }
            // The bit is set only after the read returns, so a read that throws leaves it clear;
            // e.g. index 7 ORs in 0x80.
            seen = seen or (1 shl index)
        }

        // A decoder either streams indices until READ_DONE or returns READ_ALL, meaning all ten
        // elements follow in order and are read in sequence.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break@loop
                CompositeDecoder.READ_ALL -> {
                    for (i in 0 until 10) decodeElement(i)
                    break@loop
                }
                else -> decodeElement(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Nullable fields pass through as read. If id, name or pickupTime never appeared in input,
        // the !! here throws NullPointerException.
        return ShopWithRelations(
            id!!,
            address,
            group,
            location,
            name!!,
            phones,
            workTimes,
            pickupTime!!,
            isWarehouse!!,
            isVisible!!
        )
    }


    /**
     * beginStructure and endStructure bracket the writes, and writeSelf gets this same descriptor,
     * so it writes with the element indices that deserialize reads.
     */
    override fun serialize(encoder: Encoder, obj: ShopWithRelations) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        ShopWithRelations.writeSelf(obj, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
