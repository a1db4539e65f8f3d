/*
 * Returns the SLOrderSerializer object as SLOrder's KSerializer.
 */
package app.model

import kotlinx.serialization.KSerializer

object SLOrderSerializerProvider {
    fun serializer(): KSerializer<SLOrder> = SLOrderSerializer
}
