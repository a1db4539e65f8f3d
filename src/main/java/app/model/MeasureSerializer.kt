/*
 * Maps each MeasureUnit constant to a short lowercase string code and back, so that a unit travels
 * as a plain string.
 */
package app.model

import app.model.MeasureUnit.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureSerializer : KSerializer<MeasureUnit> {
    override val descriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: MeasureUnit) {
        // The when has no else branch, so adding a MeasureUnit constant stops compilation until
        // that constant gets a code here.
        val v = when (value) {
            U -> "u"
            KG -> "kg"
            GM -> "gm"
            LIT -> "lit"
            MLIT -> "mlit"
            SEC -> "sec"
            DAY -> "day"
            HOUR -> "hour"
        }

        encoder.encodeString(v)
    }

    override fun deserialize(decoder: Decoder): MeasureUnit {
        // Matching is exact and case-sensitive. For example, "Kg" or "KG" throws
        // IllegalArgumentException and is not mapped to KG.
        return when (val input = decoder.decodeString()) {
            "u" -> U
            "kg" -> KG
            "gm" -> GM
            "lit" -> LIT
            "mlit" -> MLIT
            "sec" -> SEC
            "day" -> DAY
            "hour" -> HOUR

            else -> throw IllegalArgumentException("SLCatalogItemInShop.Measure can not be $input")
        }
    }
}
