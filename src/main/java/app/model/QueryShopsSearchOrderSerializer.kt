package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object QueryShopsSearchOrderSerializer : KSerializer<SortDirection>{

    override fun serialize(encoder: Encoder, value: SortDirection) {
        encoder.encodeString(
            when(value){
                SortDirection.DESC -> "DESC"
                SortDirection.ASC -> "ASC"
            }
        )
    }

    override fun deserialize(decoder: Decoder): SortDirection {
        return when(decoder.decodeString()){
            "ASC" -> SortDirection.ASC
            "DESC" -> SortDirection.DESC
            else -> throw IllegalArgumentException("SLQueryShopsSearch.Order can not be $decoder")
        }
    }

    override val descriptor: SerialDescriptor
        get() = StringDescriptor

}
