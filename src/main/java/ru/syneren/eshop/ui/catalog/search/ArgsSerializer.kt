/*
 * Writes the arguments as an empty structure under the search fragment's Args serial name. When
 * reading, it opens that structure and returns a new Args.
 */
package ru.syneren.eshop.ui.catalog.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The search screen's arguments have no fields: an empty structure. */
object ArgsSerializer : KSerializer<Args> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.syneren.eshop.ui.catalog.search.CatalogSearchFragment.Args")

    /**
     * No element index is read: whatever the structure holds, a fresh Args comes back.
     */
    override fun deserialize(decoder: Decoder): Args = decoder.decodeStructure(descriptor) { Args() }

    override fun serialize(encoder: Encoder, value: Args) = encoder.encodeStructure(descriptor) {}
}
