/*
 * Maps SortOrder to and from a plain string, so the value is written as "ASC" or "DESC" rather
 * than as a structure.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SLSearchRequestOrderSerializer : KSerializer<SortOrder> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.sl.summer.model.SLSearchRequest.Order", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SortOrder) {
        encodeBody(encoder, value)
    }

    fun encodeBody(output: Encoder, obj: SortOrder) {
        // The when covers both enum constants, so adding a constant will stop this from compiling
        // until a name is added for it.
        val str = when (obj) {
            SortOrder.DESC -> "DESC"
            SortOrder.ASC -> "ASC"
        }
        output.encodeString(str)
    }

    override fun deserialize(decoder: Decoder): SortOrder {
        // Matching is exact and case-sensitive, so "asc", for example, throws
        // IllegalArgumentException.
        return when (val enumName = decoder.decodeString()) {
            "ASC" -> SortOrder.ASC
            "DESC" -> SortOrder.DESC
            else -> throw IllegalArgumentException("SLSearchRequest.Order can not be $enumName")
        }
    }
}
