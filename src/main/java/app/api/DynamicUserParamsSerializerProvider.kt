/*
 * Returns DynamicUserParamsSerializer as the UserIdParams serializer, the same object on every
 * call.
 */
package app.api

import kotlinx.serialization.KSerializer

object DynamicUserParamsSerializerProvider {
    fun serializer(): KSerializer<UserIdParams> {
        return DynamicUserParamsSerializer
    }
}
