/*
 * Returns the internal SLUserWithRelationsSerializer, typed for SLUserWithRelations, to callers
 * outside the module.
 */
package app.model

import kotlinx.serialization.KSerializer

object ShopSerializerHolder {
    fun serializer(): KSerializer<SLUserWithRelations> {
        return SLUserWithRelationsSerializer
    }
}
