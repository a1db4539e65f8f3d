package app.model

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object CatalogItemInShopSerializer: GeneratedSerializer<CatalogItemInShop> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.sl.summer.model.SLCatalogItemInShop", this).apply {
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
       makeNullable(StringSerializer),
       makeNullable(StringSerializer),
       StringSerializer,
       DoubleSerializer,
       makeNullable(DoubleSerializer),
       makeNullable(MeasureSerializer),
       DoubleSerializer,
       StringSerializer
    )

    override fun deserialize(decoder: Decoder): CatalogItemInShop = with(decoder.beginStructure(descriptor)) {
        var badgeColor: String? = null
        var badgeText: String? = null
        var catalogItemId: String? = null
        var count = 0.0
        var discountPrice: Double? = null
        var measure: Measure? = null
        var price = 0.0
        var shopId: String? = null
        var flag = 0
        var readAll = false
        var index = 0

        loop@ while(true){
            // after READ_ALL the elements follow in declaration order
            index = if (readAll) index + 1 else decodeElementIndex(descriptor)
            when(index) {
                CompositeDecoder.READ_ALL -> {
                    readAll = true
                    index = -1
                }
                CompositeDecoder.READ_DONE -> break@loop
                0 -> {
                    badgeColor = if ((flag and 0x1) != 0) updateNullableSerializableElement( descriptor, 0, StringSerializer, badgeColor) else decodeNullableSerializableElement( descriptor, 0, StringSerializer)
                    flag = flag or 0x1
                }
                1 -> {
                    badgeText = if ((flag and 0x2) != 0) updateNullableSerializableElement( descriptor, 1, StringSerializer, badgeText) else decodeNullableSerializableElement( descriptor, 1, StringSerializer)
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
                    discountPrice = if ((flag and 0x10) != 0) updateNullableSerializableElement( descriptor, 4, DoubleSerializer, discountPrice) else decodeNullableSerializableElement( descriptor, 4, DoubleSerializer)
                    flag = flag or 0x10
                }
                5 -> {
                    measure = if ((flag and 0x20) != 0) updateNullableSerializableElement( descriptor, 5, MeasureSerializer, measure) else decodeNullableSerializableElement( descriptor, 5, MeasureSerializer)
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
            if (readAll && index == 7) break@loop
        }
        endStructure(descriptor)
        CatalogItemInShop(flag, badgeColor, badgeText, catalogItemId, count, discountPrice, measure, price, shopId, null)
    }

    override fun serialize(encoder: Encoder, obj: CatalogItemInShop) = with(encoder.beginStructure(descriptor)){
        CatalogItemInShop.write(obj, this, descriptor )
        endStructure(descriptor)
    }
}
