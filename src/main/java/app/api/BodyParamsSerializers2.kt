/*
 * Returns the plugin-made QueryShopsSearchParams serializer on each call.
 */
package app.api

import kotlinx.serialization.KSerializer

object BodyParamsSerializers2 {
    fun serializer(): KSerializer<QueryShopsSearchParams> {
        return QueryShopsSearchParams.serializer()
    }
}
