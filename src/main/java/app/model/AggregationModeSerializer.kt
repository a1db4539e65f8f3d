/*
 * Maps AggregationType to and from lowercase strings, so a mode travels as a plain string such as
 * "terms". The descriptor is borrowed from the String serializer, so formats treat the value as a
 * primitive string.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.serializer

object AggregationModeSerializer :KSerializer<AggregationType>{
    override val descriptor: SerialDescriptor
        get() = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: AggregationType) {
        // The when covers every enum constant without an else, so a new constant will not compile
        // until it gets a string here.
        val value = when(value){
            AggregationType.AVG -> "avg"
            AggregationType.MAX -> "max"
            AggregationType.MIN -> "min"
            AggregationType.SUM -> "sum"
            AggregationType.TERMS -> "terms"
        }
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): AggregationType {
        // Matching is exact and case-sensitive, so "Avg" reaches the else branch and throws
        // IllegalArgumentException.
        return when(val value = decoder.decodeString()){
            "avg" -> AggregationType.AVG
            "max" -> AggregationType.MAX
            "min" -> AggregationType.MIN
            "sum" -> AggregationType.SUM
            "terms" -> AggregationType.TERMS
            else -> throw IllegalArgumentException("SLAggregation.Mode can not be $value")
        }
    }
}
