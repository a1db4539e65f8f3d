/*
 * Converts OrderItem to and from kotlinx.serialization formats as one structure of twelve
 * optional, nullable elements: strings, doubles, and one Measure element handled by
 * MeasureSerializer2. Element names and indices come from the descriptor, and deserialize,
 * serialize and childSerializers refer to elements by those indices, so all of them must keep the
 * same order. Decoding fills one local per element, records seen elements in a bit mask, and
 * builds the item with named arguments after the structure ends. Encoding writes each non-null
 * property, and writes null ones only when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * A singleton, so every call shares one descriptor instance.
 */
object OrderItemSerializer : GeneratedSerializer<OrderItem> {
    /**
     * The twelve addElement calls give indices 0 to 11, and the count passed here must match them.
     * The true flag makes every element optional, so a missing key leaves its property null
     * instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLOrderItem", OrderItemSerializer, 12).apply {
        addElement("catalogItemId", true)
        addElement("description", true)
        addElement("id", true)
        addElement("image", true)
        addElement("measure", true)
        addElement("name", true)
        addElement("oldPrice", true)
        addElement("price", true)
        addElement("quantity", true)
        addElement("remoteId", true)
        addElement("shopId", true)
        addElement("unit", true)
    }

    /**
     * The unchecked casts below let the non-null serializers, including MeasureSerializer2, be
     * passed where decodeNullableSerializableElement expects a nullable strategy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderItem {
        val serialDesc = OrderItemSerializer.descriptor
        val input = decoder.beginStructure(serialDesc)
        val stringSerializer = StringSerializer as DeserializationStrategy<String?>
        val doubleSerializer = DoubleSerializer as DeserializationStrategy<Double?>
        // Element 4, measure, is the only element decoded through this serializer.
        val measureSerializer = MeasureSerializer2 as DeserializationStrategy<Measure?>
        // Each local starts null, and that null is what the item receives for any element absent
        // from the input.
        var tmp_catalogItemId: String? = null
        var tmp_description: String? = null
        var tmp_id: String? = null
        var tmp_image: String? = null
        var tmp_measure: Measure? = null
        var tmp_name: String? = null
        var tmp_oldPrice: Double? = null
        var tmp_price: Double? = null
        var tmp_quantity: Double? = null
        var tmp_remoteId: String? = null
        var tmp_shopId: String? = null
        var tmp_unit: Double? = null
        // Bit n marks element n as already read; for example, measure at index 4 is 0x10 and unit
        // at index 11 is 0x800.
        var state: Int = 0x0
        // Set by the -2 signal, after which one pass reads all twelve elements in index order and
        // then stops.
        var readAll = false

        loop@ while (true) {
            // The result is an element index, DECODE_DONE, or -2.
            val i = input.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // the decoder hands out every element in order
                -2 -> readAll = true
                // Because when takes only the first matching branch, DECODE_DONE and -2 never get
                // here; any other index below 0 or above 11 throws UnknownFieldException.
                !in 0..11 -> throw UnknownFieldException(i)
            }
            // In readAll mode every block runs once in source order, so the blocks must keep
            // ascending index order 0 to 11.
            if (readAll || i == 0) {
                tmp_catalogItemId = if ((state and 0x1) != 0) input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, tmp_catalogItemId) else input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer)
                state = state or 0x1
            }
            if (readAll || i == 1) {
                tmp_description = if ((state and 0x2) != 0) input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, tmp_description) else input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer)
                state = state or 0x2
            }
            if (readAll || i == 2) {
                tmp_id = if ((state and 0x4) != 0) input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, tmp_id) else input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer)
                state = state or 0x4
            }
            if (readAll || i == 3) {
                tmp_image = if ((state and 0x8) != 0) input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, tmp_image) else input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer)
                state = state or 0x8
            }
            if (readAll || i == 4) {
                // If measure appears twice, the second read finds bit 0x10 set and passes the
                // first Measure in as the old value.
                tmp_measure = if ((state and 0x10) != 0) input.decodeNullableSerializableElement(serialDesc, 4, measureSerializer, tmp_measure) else input.decodeNullableSerializableElement(serialDesc, 4, measureSerializer)
                state = state or 0x10
            }
            if (readAll || i == 5) {
                tmp_name = if ((state and 0x20) != 0) input.decodeNullableSerializableElement(serialDesc, 5, stringSerializer, tmp_name) else input.decodeNullableSerializableElement(serialDesc, 5, stringSerializer)
                state = state or 0x20
            }
            if (readAll || i == 6) {
                tmp_oldPrice = if ((state and 0x40) != 0) input.decodeNullableSerializableElement(serialDesc, 6, doubleSerializer, tmp_oldPrice) else input.decodeNullableSerializableElement(serialDesc, 6, doubleSerializer)
                state = state or 0x40
            }
            if (readAll || i == 7) {
                tmp_price = if ((state and 0x80) != 0) input.decodeNullableSerializableElement(serialDesc, 7, doubleSerializer, tmp_price) else input.decodeNullableSerializableElement(serialDesc, 7, doubleSerializer)
                state = state or 0x80
            }
            if (readAll || i == 8) {
                tmp_quantity = if ((state and 0x100) != 0) input.decodeNullableSerializableElement(serialDesc, 8, doubleSerializer, tmp_quantity) else input.decodeNullableSerializableElement(serialDesc, 8, doubleSerializer)
                state = state or 0x100
            }
            if (readAll || i == 9) {
                tmp_remoteId = if ((state and 0x200) != 0) input.decodeNullableSerializableElement(serialDesc, 9, stringSerializer, tmp_remoteId) else input.decodeNullableSerializableElement(serialDesc, 9, stringSerializer)
                state = state or 0x200
            }
            if (readAll || i == 10) {
                tmp_shopId = if ((state and 0x400) != 0) input.decodeNullableSerializableElement(serialDesc, 10, stringSerializer, tmp_shopId) else input.decodeNullableSerializableElement(serialDesc, 10, stringSerializer)
                state = state or 0x400
            }
            if (readAll || i == 11) {
                // unit is the last element, index 11, bit 0x800.
                tmp_unit = if ((state and 0x800) != 0) input.decodeNullableSerializableElement(serialDesc, 11, doubleSerializer, tmp_unit) else input.decodeNullableSerializableElement(serialDesc, 11, doubleSerializer)
                state = state or 0x800
            }
            // One pass covers every element in sequential mode, so the loop ends here instead of
            // asking the decoder for another index.
            if (readAll) break@loop
        }

        // The structure is closed before the item is built, and only after the loop has consumed
        // every element.
        input.endStructure(serialDesc)

        // Named arguments make the order here irrelevant, but each name must match an OrderItem
        // parameter.
        return OrderItem(
                catalogItemId = tmp_catalogItemId,
                description = tmp_description,
                id = tmp_id,
                image = tmp_image,
                measure = tmp_measure,
                name = tmp_name,
                oldPrice = tmp_oldPrice,
                price = tmp_price,
                quantity = tmp_quantity,
                remoteId = tmp_remoteId,
                shopId = tmp_shopId,
                unit = tmp_unit)
    }

    /**
     * The order and types follow the descriptor: index 4 is Measure; indices 6 oldPrice, 7 price,
     * 8 quantity and 11 unit are doubles; all others are strings, and every one is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, MeasureSerializer2.nullable, StringSerializer.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, DoubleSerializer.nullable)

    /**
     * Writes the elements in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, obj: OrderItem) {
        val serialDesc = OrderItemSerializer.descriptor
        val output = encoder.beginStructure(serialDesc)
        // Skipped only when the property is null and the format does not encode defaults; for
        // example, a null catalogItemId writes nothing for index 0.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || obj.catalogItemId != null) output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, obj.catalogItemId)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || obj.description != null) output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, obj.description)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || obj.id != null) output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, obj.id)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || obj.image != null) output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, obj.image)
        // measure is written through MeasureSerializer2, the same serializer the decode path uses
        // for index 4.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || obj.measure != null) output.encodeNullableSerializableElement(serialDesc, 4, MeasureSerializer2, obj.measure)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || obj.name != null) output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, obj.name)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || obj.oldPrice != null) output.encodeNullableSerializableElement(serialDesc, 6, DoubleSerializer, obj.oldPrice)
        if (output.shouldEncodeElementDefault(serialDesc, 7) || obj.price != null) output.encodeNullableSerializableElement(serialDesc, 7, DoubleSerializer, obj.price)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || obj.quantity != null) output.encodeNullableSerializableElement(serialDesc, 8, DoubleSerializer, obj.quantity)
        if (output.shouldEncodeElementDefault(serialDesc, 9) || obj.remoteId != null) output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer, obj.remoteId)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || obj.shopId != null) output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer, obj.shopId)
        if (output.shouldEncodeElementDefault(serialDesc, 11) || obj.unit != null) output.encodeNullableSerializableElement(serialDesc, 11, DoubleSerializer, obj.unit)
        // Must come last, after all twelve elements have been written.
        output.endStructure(serialDesc)
    }
}
