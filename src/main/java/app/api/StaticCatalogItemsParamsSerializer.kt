/*
 * Hand-written kotlinx.serialization serializer for ItemIdParams, a structure with one required
 * string element, itemId. serialize writes that element at index 0. deserialize reads elements
 * until the decoder reports none are left, recording which ones it saw, and then checks that
 * itemId was among them. The file-level suppression permits the library-internal
 * GeneratedSerializer, PluginGeneratedSerialDescriptor and StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StaticCatalogItemsParamsSerializer: GeneratedSerializer<ItemIdParams> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.syneren.sl.summer.api.CatalogsApi.GetStaticCatalogItemsByItemidContiguous.Params",
            this, 1
        ).apply {
            // false marks itemId as required, which matches the missing-field check at the end of
            // deserialize.
            addElement("itemId", false)
        }

    override fun serialize(encoder: Encoder, value: ItemIdParams) {
        val s = encoder.beginStructure(descriptor)
        s.encodeStringElement(descriptor, 0, value.itemId)
        s.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ItemIdParams {
        var shouldContinue = true
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        var itemId: String? = null
        // Bit 0 is set once itemId has been read; if it is still clear after the loop, the input
        // lacked the field.
        var bitMask = 0

        while (shouldContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // no more elements
                -1 -> {
                    shouldContinue = false
                }
                // the decoder hands out all elements in order, one pass is enough
                -2 -> {
                    itemId = input.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                    shouldContinue = false
                }
                // If itemId appears twice it is read again, and the last value wins.
                0 -> {
                    itemId = input.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        if ((bitMask and 1) == 0) throw MissingFieldException("itemId")
        // The !! holds because bit 0 is set only right after itemId gets a non-null string.
        return ItemIdParams(itemId!!)
    }

    /**
     * There is one entry per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )
}
