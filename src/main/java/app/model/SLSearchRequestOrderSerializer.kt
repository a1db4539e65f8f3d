package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object SLSearchRequestOrderSerializer : KSerializer<SortOrder> {

    override val descriptor: SerialDescriptor = StringDescriptor

    override fun serialize(encoder: Encoder, value: SortOrder) {
        encodeBody(encoder, value)
    }

    fun encodeBody(output: Encoder, obj: SortOrder) {
        val str = when (obj) {
            SortOrder.DESC -> "DESC"
            SortOrder.ASC -> "ASC"
        }
        output.encodeString(str)
    }

    override fun deserialize(decoder: Decoder): SortOrder {
        return when (val enumName = decoder.decodeString()) {
            "ASC" -> SortOrder.ASC
            "DESC" -> SortOrder.DESC
            else -> throw IllegalArgumentException("SLSearchRequest.Order can not be $enumName")
        }
    }
}
