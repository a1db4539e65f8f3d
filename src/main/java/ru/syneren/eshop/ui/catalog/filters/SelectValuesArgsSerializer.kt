package ru.syneren.eshop.ui.catalog.filters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.syneren.eshop.catalog.model.MultiSelect

/**
 * Serializer of [SelectValuesArgs]: the args class extends FragmentHost (not serializable, its constructor takes the
 * fragment factory), so the plugin cannot generate one; the fields go through a plain surrogate.
 */
object SelectValuesArgsSerializer : KSerializer<SelectValuesArgs> {

    /**
     * The serial name is the fragment's Args name, not SelectValuesArgs. The encoded form follows
     * the field names, so renaming one stops args encoded earlier from decoding.
     */
    @Serializable
    @SerialName("ru.syneren.eshop.ui.catalog.filters.SelectFilterValuesFragment.Args")
    private class Surrogate(val filter: MultiSelect, val initialSelectedValues: List<String>)

    override val descriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SelectValuesArgs) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.filter, value.initialSelectedValues))

    override fun deserialize(decoder: Decoder): SelectValuesArgs =
        decoder.decodeSerializableValue(Surrogate.serializer()).let { SelectValuesArgs(it.filter, it.initialSelectedValues) }
}
