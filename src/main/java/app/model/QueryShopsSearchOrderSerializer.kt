/*
 * Maps SortDirection to and from a bare string. serialize writes "ASC" or "DESC", and deserialize
 * accepts only those exact uppercase strings, throwing IllegalArgumentException for anything else,
 * such as "asc". The descriptor declares the primitive STRING kind, so formats treat the value as
 * a plain string rather than a structure.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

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

    /**
     * This getter builds a new descriptor each time it is read.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ru.syneren.sl.summer.model.SLQueryShopsSearch.Order", PrimitiveKind.STRING)

}
