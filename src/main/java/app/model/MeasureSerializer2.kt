/*
 * Encodes Measure as a single lowercase string and decodes that string back, so the descriptor is
 * that of String.
 */
package app.model

import app.model.Measure.*
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.serializer

object MeasureSerializer2 : KSerializer<Measure> {
    override val descriptor: SerialDescriptor
        get() = String.serializer().descriptor

    /**
     * The when covers every Measure constant, so adding a constant forces a new branch here;
     * deserialize has no such compiler check.
     */
    override fun serialize(output: Encoder, obj: Measure) {
        val str = when (obj) {
            U -> "u"
            KG -> "kg"
            GM -> "gm"
            LIT -> "lit"
            MLIT -> "mlit"
            SEC -> "sec"
            DAY -> "day"
            HOUR -> "hour"
        }
        output.encodeString(str)
    }

    /**
     * Matching is exact and case-sensitive: "KG" or any unlisted code throws
     * IllegalArgumentException naming the string it got.
     */
    override fun deserialize(input: Decoder): Measure {
        val str = input.decodeString()
        return when (str) {
            "u" -> U
            "gm" -> GM
            "kg" -> KG
            "day" -> DAY
            "lit" -> LIT
            "sec" -> SEC
            "hour" -> HOUR
            "mlit" -> MLIT
            else -> throw IllegalArgumentException("SLOrderItem.Measure can not be $str")
        }
    }
}
