/*
 * Returns the SLVerifyQuerySerializer object as SLVerifyQuery's KSerializer.
 */
package app.model

import kotlinx.serialization.KSerializer

object SLVerifyQuerySerializerProvider {
    fun serializer(): KSerializer<SLVerifyQuery> = SLVerifyQuerySerializer
}
