/*
 * Serializable wrapper holding one shops-search query. Both the plugin-made serializer and write
 * encode the query with ShopsSearchQuerySerializer.
 */
package app.api

import app.model.QueryShopsSearch
import app.model.ShopsSearchQuerySerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

@Serializable
data class QueryShopsSearchParams (@Serializable(with = ShopsSearchQuerySerializer::class) val queryShopsSearch: QueryShopsSearch) {

    override fun toString(): String = "Params(queryShopsSearch=$queryShopsSearch)"

    companion object {

        /**
         * Only element 0 is written, so serialDesc must list the query first, and the caller opens
         * and ends the structure around this call.
         */
        fun write(self: QueryShopsSearchParams, output: CompositeEncoder, serialDesc: SerialDescriptor) =
                output.encodeSerializableElement(serialDesc, 0, ShopsSearchQuerySerializer, self.queryShopsSearch)

    }
}
