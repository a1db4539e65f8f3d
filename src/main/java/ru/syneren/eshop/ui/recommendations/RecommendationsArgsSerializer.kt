package ru.syneren.eshop.ui.recommendations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [RecommendationsFragment.Args]: the args class extends FragmentHost (not serializable, its constructor
 * takes the fragment factory), so the plugin cannot generate one; the fields go through a plain surrogate.
 */
object RecommendationsArgsSerializer : KSerializer<RecommendationsFragment.Args> {

    /**
     * The serial name is the args class's, so the encoded data names that type rather than the
     * private surrogate.
     */
    @Serializable
    @SerialName("ru.syneren.eshop.ui.recommendations.RecommendationsFragment.Args")
    private class Surrogate(val isFromShoppingCart: Boolean)

    /**
     * The surrogate's descriptor, so the encoded form is exactly its one boolean field.
     */
    override val descriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: RecommendationsFragment.Args) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.isFromShoppingCart))

    override fun deserialize(decoder: Decoder): RecommendationsFragment.Args =
        decoder.decodeSerializableValue(Surrogate.serializer()).let { RecommendationsFragment.Args(it.isFromShoppingCart) }
}
