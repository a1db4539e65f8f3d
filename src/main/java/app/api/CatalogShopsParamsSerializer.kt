package app.api

import app.model.CatalogItemsInShopsQuerySerializer
import app.model.SLCatalogItemsInShopsQuery
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CatalogShopsParamsSerializer : GeneratedSerializer<app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.CatalogsApi.PostStaticCatalogItemsshops.Params", this).apply {
                addElement("body", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CatalogItemsInShopsQuerySerializer)

    override fun serialize(encoder: Encoder, obj: app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams) {
        val compositeOutput = encoder.beginStructure(this.descriptor)
        app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams.write(obj, compositeOutput, this.descriptor)
        compositeOutput.endStructure(this.descriptor)
    }

    override fun deserialize(decoder: Decoder): app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams {
        var bitMask0 = 0

        var local0: SLCatalogItemsInShopsQuery? = null
        val inp = decoder.beginStructure(this.descriptor)
        loop@ while (true) {
            val i = inp.decodeElementIndex(this.descriptor)
            when (i) {
                CompositeDecoder.READ_DONE ->
                    break@loop
                // READ_ALL: the only element follows in order, read it once and stop
                CompositeDecoder.READ_ALL, 0 -> {
                    local0 = if (bitMask0 and 0x1 == 0) {
                        inp.decodeSerializableElement<SLCatalogItemsInShopsQuery>(this.descriptor, 0, CatalogItemsInShopsQuerySerializer)
                    } else {
                        inp.updateSerializableElement<SLCatalogItemsInShopsQuery>(this.descriptor, 0, CatalogItemsInShopsQuerySerializer, local0!!)
                    }
                    bitMask0 = bitMask0 or 0x1
                    if (i == CompositeDecoder.READ_ALL) break@loop
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(this.descriptor)

        return app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams(bitMask0, local0, null)
    }

    override fun patch(decoder: Decoder, old: app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams): app.api.CatalogsApi.PostStaticCatalogItemsshops.BodyParams {
        return super.patch(decoder, old)
    }

}
