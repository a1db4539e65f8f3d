/*
 * Maps each MeasureUnit3 constant to a fixed lower-case string and back, so formats see a plain
 * string rather than the enum constant name.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSerializer3 : KSerializer<MeasureUnit3> {
    /**
     * Reusing String's descriptor makes the unit appear as an ordinary primitive string to any
     * format or schema.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: MeasureUnit3) =
        encoder.encodeString(
            when (value) {
                MeasureUnit3.U -> "u"
                MeasureUnit3.KG -> "kg"
                MeasureUnit3.GM -> "gm"
                MeasureUnit3.LIT -> "lit"
                MeasureUnit3.MLIT -> "mlit"
                MeasureUnit3.SEC -> "sec"
                MeasureUnit3.DAY -> "day"
                MeasureUnit3.HOUR -> "hour"
            }
        )

    /**
     * Matching is exact and case-sensitive: "KG" reaches else and raises IllegalArgumentException,
     * not SerializationException. A new enum constant forces a branch in serialize's exhaustive
     * when, but here it needs one added by hand.
     */
    override fun deserialize(decoder: Decoder): MeasureUnit3 = when (val status = decoder.decodeString()) {
        "u" -> MeasureUnit3.U
        "gm" -> MeasureUnit3.GM
        "kg" -> MeasureUnit3.KG
        "day" -> MeasureUnit3.DAY
        "lit" -> MeasureUnit3.LIT
        "sec" -> MeasureUnit3.SEC
        "hour" -> MeasureUnit3.HOUR
        "mlit" -> MeasureUnit3.MLIT
        else -> throw IllegalArgumentException("SLCatalogItemWithRemains.Measure can not be $status")
    }
}
