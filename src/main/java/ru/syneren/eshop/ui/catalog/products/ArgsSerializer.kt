/*
 * Converts Args to and from kotlinx.serialization streams as a structure of four elements.
 * serialize passes the element writing to Args.write. deserialize reads elements in whatever order
 * the decoder reports them and records each one it sees in a bitmask. It then builds Args through
 * the bitmask constructor, which rejects any element that was never seen. The descriptor's element
 * order, the indexes in write, the branches in deserialize and the childSerializers array must all
 * stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.ui.catalog.products

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.NullableSerializer as makeNullable

object ArgsSerializer : GeneratedSerializer<Args> {

    /**
     * Each of the four elements is added with isOptional false, so every one must be present in
     * the input even when its value is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.catalog.products.ProductsFragment.Args", this, 4)
        .apply {
            addElement("defaultTitle", false)
            addElement("categoryId", false)
            addElement("productsIds", false)
            addElement("query", false)
        }

    override fun serialize(encoder: Encoder, obj: Args) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The structure's begin and end calls stay here; Args.write only fills in the elements
        // between them.
        Args.write(obj, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Args {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n records that element n was read: 1 is defaultTitle, 2 is categoryId, 4 is
        // productsIds and 8 is query.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: List<String>? = null
        var local3: String? = null
        var readAll = false
        mainLoop@while (true) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                // All elements follow in declaration order
                -2 -> readAll = true
                // Known indexes fall through to the per-element reads below, so this when only
                // filters the index.
                0, 1, 2, 3 -> Unit
                else -> throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                // If an element arrives a second time, its earlier value is passed as
                // previousValue, so the decoder may merge the two instead of starting fresh.
                local0 = if ((bitMask0 and 1) != 0) input.decodeNullableSerializableElement(desc, 0, StringSerializer, local0)
                else input.decodeNullableSerializableElement(desc, 0, StringSerializer)
                bitMask0 = bitMask0 or 1
            }
            if (readAll || index == 1) {
                local1 = if ((bitMask0 and 2) != 0) input.decodeNullableSerializableElement(desc, 1, StringSerializer, local1)
                else input.decodeNullableSerializableElement(desc, 1, StringSerializer)
                bitMask0 = bitMask0 or 2
            }
            if (readAll || index == 2) {
                val listSerializer = ArrayListSerializer(StringSerializer)
                local2 = if ((bitMask0 and 4) != 0) input.decodeNullableSerializableElement(desc, 2, listSerializer, local2)
                else input.decodeNullableSerializableElement(desc, 2, listSerializer)
                bitMask0 = bitMask0 or 4
            }
            if (readAll || index == 3) {
                local3 = if ((bitMask0 and 8) != 0) input.decodeNullableSerializableElement(desc, 3, StringSerializer, local3)
                else input.decodeNullableSerializableElement(desc, 3, StringSerializer)
                bitMask0 = bitMask0 or 8
            }
            // In read-all mode the four reads above have consumed the whole structure in one pass.
            if (readAll) {
                break@mainLoop
            }
        }
        input.endStructure(desc)

        // For example, input holding only defaultTitle and query ends with bitMask0 at 9 (1 or 8),
        // so the constructor throws MissingFieldException for categoryId.
        return Args(bitMask0, local0, local1, local2, local3, null)
    }

    /**
     * Returns nullable serializers in element index order, matching the descriptor and the reads
     * in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            makeNullable(StringSerializer),
            makeNullable(StringSerializer),
            makeNullable(ArrayListSerializer(StringSerializer)),
            makeNullable(StringSerializer)
        )
    }
}

// The elements are nullable: read them with the nullable form of their serializer (decodeNullableSerializableElement of
// kotlinx.serialization 1.x takes a DeserializationStrategy<T?>)
private fun <T : Any> CompositeDecoder.decodeNullableSerializableElement(
    descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<T>, previousValue: T? = null
): T? = decodeNullableSerializableElement(descriptor, index, makeNullable(deserializer), previousValue)
