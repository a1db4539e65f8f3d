/*
 * Converts ShopsResponse to and from a structure of two optional, nullable lists: groups at index
 * 0, handled by ShopGroupSerializer, and items at index 1, handled by ShopSerializer. deserialize
 * collects both into local variables, tracks which ones it has already read, and builds the
 * response once the decoder signals the end. serialize skips a null list unless the format asks
 * for default values. The descriptor order, the childSerializers order and the indices used in
 * both methods must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShopsResponseSerializer : GeneratedSerializer<ShopsResponse> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLShopsResponse", this, 2) {
        init {
            // true marks both elements as optional, so the input may omit either one, and the
            // constructor then receives null for it.
            addElement("groups", true)
            addElement("items", true)
        }
    }

    /**
     * Both list serializers are wrapped in nullable, matching the List? values read at indices 0
     * and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ArrayListSerializer(ShopGroupSerializer).nullable, ArrayListSerializer(ShopSerializer).nullable)

    override fun deserialize(decoder: Decoder): ShopsResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var groups: List<ShopGroup>? = null
        var items: List<Shop>? = null
        // Bit 0 marks groups as read, bit 1 items; a repeated element updates the value read before
        var seen = 0
        // Index -2 reads groups and then items in order and stops, and DECODE_DONE stops. Indices
        // 0 and 1 each read one list, and an unknown index raises UnknownFieldException. A list
        // absent from the input stays null.
        loopMy@ while (true) { when (val index = input.decodeElementIndex(desc)) { -2 -> { groups = if (seen and 1 != 0) input.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(ShopGroupSerializer).nullable, groups) else input.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(ShopGroupSerializer).nullable); seen = seen or 1; items = if (seen and 2 != 0) input.decodeNullableSerializableElement(desc, 1, ArrayListSerializer(ShopSerializer).nullable, items) else input.decodeNullableSerializableElement(desc, 1, ArrayListSerializer(ShopSerializer).nullable); seen = seen or 2; break@loopMy} CompositeDecoder.DECODE_DONE -> { break@loopMy } 0 -> { groups = if (seen and 1 != 0) input.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(ShopGroupSerializer).nullable, groups) else input.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(ShopGroupSerializer).nullable); seen = seen or 1 } 1 -> { items = if (seen and 2 != 0) input.decodeNullableSerializableElement(desc, 1, ArrayListSerializer(ShopSerializer).nullable, items) else input.decodeNullableSerializableElement(desc, 1, ArrayListSerializer(ShopSerializer).nullable); seen = seen or 2 } else -> throw UnknownFieldException(index) }
        }
        input.endStructure(desc)
        return ShopsResponse(groups,items)
    }

    override fun serialize(encoder: Encoder, value: ShopsResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // For example, with groups null, items holding one shop and a format that does not encode
        // defaults, only items is written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.groups != null) output.encodeNullableSerializableElement(desc, 0, ArrayListSerializer(ShopGroupSerializer), value.groups)
        if (output.shouldEncodeElementDefault(desc, 1) || value.items != null) output.encodeNullableSerializableElement(desc, 1, ArrayListSerializer(ShopSerializer), value.items)
        output.endStructure(desc)
    }
}
