package app.api

import app.model.QueryShopsSearch
import app.model.ShopsSearchQuerySerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor

data class QueryShopsSearchParams (val queryShopsSearch: QueryShopsSearch) {

    override fun toString(): String = "Params(queryShopsSearch=$queryShopsSearch)"

    companion object {

        fun write(self: QueryShopsSearchParams, output: CompositeEncoder, serialDesc: SerialDescriptor) =
                output.encodeSerializableElement(serialDesc, 0, ShopsSearchQuerySerializer, self.queryShopsSearch)

    }
}
