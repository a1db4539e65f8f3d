/*
 * Reads and writes CatalogItemInShop as an eight-element structure through kotlinx.serialization.
 * The descriptor fixes each element's name, index and optionality, and childSerializers lists the
 * element serializers in that same index order. deserialize and serialize use those indices
 * directly, so all three must be changed together. Decoding records in a bit mask which elements
 * arrived and throws MissingFieldException for the four required ones. Encoding always writes the
 * required ones and skips null optional ones unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object CatalogItemInShopSerializer: GeneratedSerializer<CatalogItemInShop> {
    /**
     * Element indices 0 to 7 follow the order of the addElement calls; isOptional marks the four
     * nullable fields that may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCatalogItemInShop", this, 8).apply {
        addElement("badgeColor", isOptional = true)
        addElement("badgeText", isOptional = true)
        addElement("catalogItemId", isOptional = false)
        addElement("count", isOptional = false)
        addElement("discountPrice", isOptional = true)
        addElement("measure", isOptional = true)
        addElement("price", isOptional = false)
        addElement("shopId", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
       StringSerializer.nullable,
       StringSerializer.nullable,
       StringSerializer,
       DoubleSerializer,
       DoubleSerializer.nullable,
       MeasureSerializer.nullable,
       DoubleSerializer,
       StringSerializer
    )

    override fun deserialize(decoder: Decoder): CatalogItemInShop = with(decoder.beginStructure(descriptor)) {
        var badgeColor: String? = null
        var badgeText: String? = null
        var catalogItemId: String? = null
        // count and price start at 0.0, so only their flag bits, 0x8 and 0x40, show whether they
        // were read; a missing price still throws even though the local holds 0.0.
        var count = 0.0
        var discountPrice: Double? = null
        var measure: Measure? = null
        var price = 0.0
        var shopId: String? = null
        // One bit per element index, bit n being 1 shl n; for example, an input with only the four
        // required fields ends with flag 0x4 or 0x8 or 0x40 or 0x80 = 0xCC.
        var flag = 0
        var readAll = false
        var index = 0

        loop@ while(true){
            // after READ_ALL the elements follow in declaration order
            index = if (readAll) index + 1 else decodeElementIndex(descriptor)
            when(index) {
                -2 -> {
                    // Sequential mode: index is set to -1 so the next pass computes 0 and then
                    // walks every element in turn.
                    readAll = true
                    index = -1
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // If badgeColor was already read, its earlier value is passed to the decoder
                    // as the old value; otherwise it is decoded without one. Elements 1, 4 and 5
                    // follow the same pattern.
                    badgeColor = if ((flag and 0x1) != 0) decodeNullableSerializableElement( descriptor, 0, StringSerializer.nullable, badgeColor) else decodeNullableSerializableElement( descriptor, 0, StringSerializer.nullable)
                    flag = flag or 0x1
                }
                1 -> {
                    badgeText = if ((flag and 0x2) != 0) decodeNullableSerializableElement( descriptor, 1, StringSerializer.nullable, badgeText) else decodeNullableSerializableElement( descriptor, 1, StringSerializer.nullable)
                    flag = flag or 0x2
                }
                2 -> {
                    catalogItemId = decodeStringElement( descriptor, 2 )
                    flag = flag or 0x4
                }
                3 -> {
                    count = decodeDoubleElement( descriptor, 3 )
                    flag = flag or 0x8
                }
                4 -> {
                    discountPrice = if ((flag and 0x10) != 0) decodeNullableSerializableElement( descriptor, 4, DoubleSerializer.nullable, discountPrice) else decodeNullableSerializableElement( descriptor, 4, DoubleSerializer.nullable)
                    flag = flag or 0x10
                }
                5 -> {
                    measure = if ((flag and 0x20) != 0) decodeNullableSerializableElement( descriptor, 5, MeasureSerializer.nullable, measure) else decodeNullableSerializableElement( descriptor, 5, MeasureSerializer.nullable)
                    flag = flag or 0x20
                }
                6 -> {
                    price = decodeDoubleElement( descriptor, 6 )
                    flag = flag or 0x40
                }
                7 -> {
                    shopId = decodeStringElement( descriptor, 7 )
                    flag = flag or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
            // In sequential mode decodeElementIndex is not called, so no DECODE_DONE arrives and
            // the loop has to end itself after the last index, 7.
            if (readAll && index == 7) break@loop
        }
        endStructure(descriptor)
        // Required strings are checked through null and required doubles through their flag bits;
        // optional fields stay null when absent.
        CatalogItemInShop(badgeColor = badgeColor, badgeText = badgeText, catalogItemId = catalogItemId ?: throw MissingFieldException("catalogItemId"), count = if ((flag and 0x8) != 0) count else throw MissingFieldException("count"), discountPrice = discountPrice, measure = measure, price = if ((flag and 0x40) != 0) price else throw MissingFieldException("price"), shopId = shopId ?: throw MissingFieldException("shopId"))
    }

    override fun serialize(encoder: Encoder, obj: CatalogItemInShop) = with(encoder.beginStructure(descriptor)){
        // Optional elements are skipped when null unless shouldEncodeElementDefault is true, in
        // which case the nullable encode call writes the null.
        if (shouldEncodeElementDefault(descriptor, 0) || obj.badgeColor != null) encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.badgeColor)
        if (shouldEncodeElementDefault(descriptor, 1) || obj.badgeText != null) encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.badgeText)
        // Required elements 2, 3, 6 and 7 are written unconditionally.
        encodeStringElement(descriptor, 2, obj.catalogItemId)
        encodeDoubleElement(descriptor, 3, obj.count)
        if (shouldEncodeElementDefault(descriptor, 4) || obj.discountPrice != null) encodeNullableSerializableElement(descriptor, 4, DoubleSerializer, obj.discountPrice)
        if (shouldEncodeElementDefault(descriptor, 5) || obj.measure != null) encodeNullableSerializableElement(descriptor, 5, MeasureSerializer, obj.measure)
        encodeDoubleElement(descriptor, 6, obj.price)
        encodeStringElement(descriptor, 7, obj.shopId)
        endStructure(descriptor)
    }
}
