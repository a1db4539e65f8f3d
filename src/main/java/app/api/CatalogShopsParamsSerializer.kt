/*
 * Serializes CatalogsApi.PostStaticCatalogItemsshops.BodyParams as a structure with one required
 * element, "body", holding an SLCatalogItemsInShopsQuery. serialize writes that element through
 * CatalogItemsInShopsQuerySerializer. deserialize asks the decoder for element indices until it
 * reports the end, records in a bit mask whether body was read, and builds BodyParams only if it
 * was. Both directions rely on the descriptor's single element at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.CatalogItemsInShopsQuerySerializer
import app.model.SLCatalogItemsInShopsQuery
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CatalogShopsParamsSerializer : GeneratedSerializer<app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams> {
    /**
     * One element, "body", flagged as not optional (false), so index 0 is the only valid element
     * index.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.CatalogsApi.PostStaticCatalogItemsshops.Params", this, 1).apply {
                addElement("body", false)
            }

    /**
     * Element serializers in index order; position 0 matches the body element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CatalogItemsInShopsQuerySerializer)

    override fun serialize(encoder: Encoder, obj: app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams) {
        val compositeOutput = encoder.beginStructure(this.descriptor)
        compositeOutput.encodeSerializableElement(this.descriptor, 0, CatalogItemsInShopsQuerySerializer, obj.body)
        compositeOutput.endStructure(this.descriptor)
    }

    override fun deserialize(decoder: Decoder): app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams {
        // Bit 0x1 is set once body has been decoded, so a second occurrence can be merged into the
        // first.
        var bitMask0 = 0

        var local0: SLCatalogItemsInShopsQuery? = null
        val inp = decoder.beginStructure(this.descriptor)
        loop@ while (true) {
            // Yields the next element index, CompositeDecoder.DECODE_DONE when the structure ends,
            // or the -2 marker handled below.
            val i = inp.decodeElementIndex(this.descriptor)
            // Any other index, such as 1, ends decoding with UnknownFieldException.
            when (i) {
                CompositeDecoder.DECODE_DONE ->
                    break@loop
                // READ_ALL: the only element follows in order, read it once and stop
                -2, 0 -> {
                    // On the first read the bit is clear and body is decoded fresh; if body
                    // appears again, e.g. index 0 twice, the earlier value is passed as the
                    // previous value to decode into.
                    local0 = if (bitMask0 and 0x1 == 0) {
                        inp.decodeSerializableElement<SLCatalogItemsInShopsQuery>(this.descriptor, 0, CatalogItemsInShopsQuerySerializer)
                    } else {
                        inp.decodeSerializableElement<SLCatalogItemsInShopsQuery>(this.descriptor, 0, CatalogItemsInShopsQuerySerializer, local0!!)
                    }
                    bitMask0 = bitMask0 or 0x1
                    if (i == -2) break@loop
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure only after the loop, so the decoder finishes the object before
        // BodyParams is built.
        inp.endStructure(this.descriptor)

        // If input ended before any body element, local0 is still null and
        // MissingFieldException("body") is thrown.
        return app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams(local0 ?: throw MissingFieldException("body"))
    }

}
