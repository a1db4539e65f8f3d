/*
 * Maps the two DcCard.Type constants to the lowercase strings "discount" and "bonus" and back
 * again, reusing String's descriptor so that formats treat the value as a plain string.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DcCardTypeSerializer : KSerializer<DcCard.Type> {
    override val descriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: DcCard.Type) {
        encoder.encodeString(
            when (value) {
                DcCard.Type.DISCOUNT -> "discount"
                DcCard.Type.BONUS -> "bonus"
            }
        )
    }
    /**
     * Any other string throws IllegalArgumentException instead of returning a fallback, including
     * a differently cased one such as "Bonus".
     */
    override fun deserialize(decoder: Decoder) = when (val value = decoder.decodeString()) {
        "discount" -> DcCard.Type.DISCOUNT
        "bonus" -> DcCard.Type.BONUS
        else -> throw IllegalArgumentException("SLDcCard.Type can not be $value")
    }
}
