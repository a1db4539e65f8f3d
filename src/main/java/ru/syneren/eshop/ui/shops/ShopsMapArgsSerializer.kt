/*
 * A hand-written kotlinx.serialization serializer for the map screen's arguments. It writes and
 * reads a structure with one nullable element, selectedShopId, under the serial name of the
 * fragment's Args class.
 */
package ru.syneren.eshop.ui.shops

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Serializer of [ShopsMapArgs]: the shop to select when the map opens (none: null). */
object ShopsMapArgsSerializer : KSerializer<ShopsMapArgs> {

    /**
     * Shared by the descriptor, the encoder and the decoder, so that all three agree on element 0.
     */
    private val shopIdSerializer = String.serializer().nullable

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.syneren.eshop.ui.shops.ShopsMapFragment.Args") {
        element("selectedShopId", shopIdSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): ShopsMapArgs = decoder.decodeStructure(descriptor) {
        var selectedShopId: String? = null
        // Reads elements in whatever order the format supplies them; if the element is missing,
        // the id stays null.
        loop@ while (true) {
            // Index 0 is the only element. -2 and DECODE_DONE end the loop, and any other index
            // throws.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> selectedShopId = decodeNullableSerializableElement(descriptor, 0, shopIdSerializer)
                -2, CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        ShopsMapArgs(selectedShopId)
    }

    override fun serialize(encoder: Encoder, value: ShopsMapArgs) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, shopIdSerializer, value.selectedShopId)
    }
}
