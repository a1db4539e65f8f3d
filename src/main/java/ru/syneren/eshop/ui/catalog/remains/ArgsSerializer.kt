/*
 * Converts Args to and from a structure with one required element, product, whose content is
 * handled by CatalogItemWithRemainsSerializer. Encoding writes that element between beginStructure
 * and endStructure. Decoding loops over element indices until the decoder reports completion and
 * keeps a bit mask of the elements already read. It rejects any index it does not know. The
 * file-level suppression lets it use GeneratedSerializer and PluginGeneratedSerialDescriptor,
 * which are not normally visible from outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.catalog.remains

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.CatalogItemWithRemainsSerializer

object ArgsSerializer : GeneratedSerializer<Args> {

    /**
     * The serial name is a fixed string and the element count is 1. addElement with false marks
     * product as non-optional. Its index 0 must match the index used in deserialize, serialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.catalog.remains.CatalogItemRemainsFragment.Args", this, 1).apply {
            addElement("product", false)
        }

    /**
     * Child serializers are listed in element-index order, so the single entry belongs to product.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CatalogItemWithRemainsSerializer
    )


    override fun deserialize(decoder: Decoder): Args {
        val dec = decoder.beginStructure(descriptor)
        var old0: CatalogItemWithRemains? = null
        // Bit 0 of seen0 records that product was decoded. If index 0 arrives again, the new data
        // is merged into the previous value instead of replacing it.
        var seen0 = 0
        var done = false
        while (!done) {
            when (val it = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // All elements follow in order: read the only one and stop
                -2 -> {
                    old0 = if ((seen0 and 1) != 0) dec.decodeSerializableElement(descriptor, 0, CatalogItemWithRemainsSerializer, old0!!)
                    else dec.decodeSerializableElement(descriptor, 0, CatalogItemWithRemainsSerializer)
                    seen0 = seen0 or 0b1
                    done = true
                }
                0 -> {
                    old0 = if ((seen0 and 1) != 0) dec.decodeSerializableElement(descriptor, 0, CatalogItemWithRemainsSerializer, old0!!)
                    else dec.decodeSerializableElement(descriptor, 0, CatalogItemWithRemainsSerializer)
                    seen0 = seen0 or 0b1
                }
                else -> throw UnknownFieldException(it)
            }
        }
        dec.endStructure(descriptor)
        // The absence check uses old0, not seen0. A stream that ends without index 0 makes this
        // throw MissingFieldException naming product.
        return Args(old0 ?: throw MissingFieldException("product"))
    }
    
    override fun serialize(encoder: Encoder, obj: Args) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, CatalogItemWithRemainsSerializer,  obj.product)
        output.endStructure(descriptor)
    }
}
