package ru.syneren.eshop.ui.catalog.details

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.catalog.model.Entry
import ru.syneren.eshop.catalog.model.EntrySerializer

object CatalogItemDetailsArgsSerializer : GeneratedSerializer<CatalogItemDetailsArgs> {
    override val descriptor: SerialDescriptor =
        SerialClassDescImpl("ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsFragment.Args", this).apply {
            addElement("catalogItemId", false)
            addElement("selectedEntries", false)
            addElement("isFromShoppingCart", false)
        }

    override fun patch(decoder: Decoder, old: CatalogItemDetailsArgs): CatalogItemDetailsArgs {
        return super.patch(decoder, old)
    }

    override fun deserialize(decoder: Decoder): CatalogItemDetailsArgs {
        return decoder.beginStructure(descriptor).run {
            var catalogItemId: String? = null
            var selectedEntries: List<Entry>? = null
            var isFromShoppingCart: Boolean? = null
            var bitMask: Int = 0
            var shouldRead = true
            while (shouldRead) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The decoder provides all elements in declaration order
                    CompositeDecoder.READ_ALL -> {
                        catalogItemId = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 0b1
                        selectedEntries = if (bitMask.and(0b10) != 0)
                            updateSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer), selectedEntries!!)
                        else
                            decodeSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer))
                        bitMask = bitMask or 0b10
                        isFromShoppingCart = decodeBooleanElement(descriptor, 2)
                        bitMask = bitMask or 0b100
                        shouldRead = false
                    }
                    CompositeDecoder.READ_DONE -> shouldRead = false
                    0 -> {
                        catalogItemId = decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        selectedEntries = if (bitMask.and(0b10) != 0)
                            updateSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer), selectedEntries!!)
                        else
                            decodeSerializableElement(descriptor, 1, ArrayListSerializer(EntrySerializer))
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        isFromShoppingCart = decodeBooleanElement(descriptor, 2)
                        bitMask = bitMask or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            if (bitMask.and(0b1) == 0) throw MissingFieldException("catalogItemId")
            if (bitMask.and(0b10) == 0) throw MissingFieldException("selectedEntries")
            if (bitMask.and(0b100) == 0) throw MissingFieldException("isFromShoppingCart")
            CatalogItemDetailsArgs(catalogItemId!!, selectedEntries!!, isFromShoppingCart!!)
        }
    }

    override fun serialize(encoder: Encoder, obj: CatalogItemDetailsArgs) {
        encoder.beginStructure(descriptor, *emptyArray()).run {
            CatalogItemDetailsArgs.writeSelf(obj, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            ArrayListSerializer(EntrySerializer),
            BooleanSerializer
        )
    }
}
