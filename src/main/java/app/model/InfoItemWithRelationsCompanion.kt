/*
 * Exposes InfoItemWithRelationsSerializer through a companion serializer() function, returning the
 * same singleton every call.
 */
package app.model

import kotlinx.serialization.KSerializer

class InfoItemWithRelationsCompanion {
    companion object {
        fun serializer(): KSerializer<InfoItemWithRelations> = InfoItemWithRelationsSerializer
    }
}
