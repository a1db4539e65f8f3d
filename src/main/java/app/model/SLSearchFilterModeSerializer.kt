/*
 * Writes LogicalOperator as the lowercase strings "and" or "or" and reads them back. It reuses
 * String's descriptor, so formats see a primitive string.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SLSearchFilterModeSerializer : KSerializer<LogicalOperator> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    override fun serialize(encoder: Encoder, value: LogicalOperator) = encoder.encodeString(when(value) {
        LogicalOperator.AND -> "and"
        LogicalOperator.OR -> "or"
    })
    /**
     * Only exact lowercase input matches, so "AND" or "" throws IllegalArgumentException with the
     * received value.
     */
    override fun deserialize(decoder: Decoder): LogicalOperator = when(val v = decoder.decodeString()) {
        "and" -> LogicalOperator.AND
        "or" -> LogicalOperator.OR
        else -> throw IllegalArgumentException("SLSearchFilter.Mode can not be $v")
    }
}
typealias LogicalOperatorSerializer = SLSearchFilterModeSerializer
