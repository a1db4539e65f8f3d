package ru.syneren.eshop.ui.catalog.filters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.syneren.eshop.catalog.model.CatalogFilterWrapper
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters

/**
 * Serializer of [FiltersFragment.Args]: the args class extends FragmentHost (not serializable, its constructor takes
 * the fragment factory), so the plugin cannot generate one; the fields go through a plain surrogate.
 */
object FiltersArgsSerializer : KSerializer<FiltersFragment.Args> {

    /**
     * The encoded form follows these field names and this serial name, so renaming one stops args
     * encoded earlier from decoding.
     */
    @Serializable
    @SerialName("ru.syneren.eshop.ui.catalog.filters.FiltersFragment.Args")
    private class Surrogate(val filters: List<CatalogFilterWrapper>, val previousSelected: SelectedCatalogFilters?)

    override val descriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FiltersFragment.Args) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.filters, value.previousSelected))

    /**
     * previousSelected may be null, and it stays null in the rebuilt args.
     */
    override fun deserialize(decoder: Decoder): FiltersFragment.Args =
        decoder.decodeSerializableValue(Surrogate.serializer()).let { FiltersFragment.Args(it.filters, it.previousSelected) }
}
