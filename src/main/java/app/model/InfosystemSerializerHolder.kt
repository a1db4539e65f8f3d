/*
 * Returns the internal SLOrderWithRelationsSerializer object, typed as a serializer for
 * OrderWithRelations, to public callers.
 */
package app.model

import kotlinx.serialization.KSerializer

object InfosystemSerializerHolder {
    fun serializer(): KSerializer<OrderWithRelations> {
        return SLOrderWithRelationsSerializer
    }
}
