/*
 * Converts SLCatalogItemsInShopsQuery to and from kotlinx.serialization formats as two optional,
 * nullable lists of strings, with itemIds at index 0 and shopIds at index 1. deserialize uses the
 * same index loop as the address serializer, including the READ_ALL switch to counted indexes.
 * serialize writes a list only when it is non-null or the encoder wants default values.
 * childSerializers lists the two nullable list serializers in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CatalogItemsInShopsQuerySerializer : GeneratedSerializer<SLCatalogItemsInShopsQuery> {
    // Index meaning that all elements follow in declaration order
    private const val READ_ALL = -2

    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCatalogItemsInShopsQuery", this, 2) {
        init {
            addElement("itemIds", true)
            addElement("shopIds", true)
        }
    }

    /**
     * Lists the input leaves out stay null. Example: input with only shopIds yields itemIds = null
     * with shopIds set. A READ_ALL index instead makes the loop read index 0, then index 1, and
     * then stop.
     */
    override fun deserialize(decoder: Decoder): SLCatalogItemsInShopsQuery {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: List<String>? = null
        var local1: List<String>? = null
        var readAll = false
        var readAllIndex = 0
        var loop = true
        while (loop) {
            val i = when {
                !readAll -> output.decodeElementIndex(descriptor)
                readAllIndex < 2 -> readAllIndex++
                else -> CompositeDecoder.DECODE_DONE
            }
            when (i) {
                READ_ALL -> readAll = true
                0 -> {
                    // Passes the list already read for this index, or null, as the previous value
                    // that decodeNullableSerializableElement accepts. A repeated element is
                    // therefore decoded with the earlier list available to the format.
                    local0 = output.decodeNullableSerializableElement(descriptor, 0, ListSerializer(String.serializer()).nullable, local0) as List<String>?
                    bitMask0 = bitMask0 or 1
                    continue
                }
                1 -> {
                    local1 = output.decodeNullableSerializableElement(descriptor, 1, ListSerializer(String.serializer()).nullable, local1) as List<String>?
                    bitMask0 = bitMask0 or 2
                    continue
                }
                // Any index other than 0, 1, READ_ALL and DECODE_DONE fails with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(i)
            }
        }
        output.endStructure(descriptor)
        return SLCatalogItemsInShopsQuery(itemIds = local0, shopIds = local1)
    }

    override fun serialize(encoder: Encoder, value: SLCatalogItemsInShopsQuery) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null list is skipped unless shouldEncodeElementDefault returns true, in which case
        // null is written. A non-null list is encoded element by element with the string
        // serializer.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.itemIds != null) output.encodeNullableSerializableElement(descriptor, 0, ListSerializer(String.serializer()), value.itemIds)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.shopIds != null) output.encodeNullableSerializableElement(descriptor, 1, ListSerializer(String.serializer()), value.shopIds)
        output.endStructure(descriptor)
    }

    /**
     * Returns two nullable string-list serializers in index order, matching the serializers
     * deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ListSerializer(String.serializer()).nullable,
            ListSerializer(String.serializer()).nullable
        )
    }
}
