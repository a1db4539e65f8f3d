/*
 * Exposes GroupWithRelationsSerializer through a serializer() method returning
 * KSerializer<GroupWithRelations>.
 */
package app.model

import kotlinx.serialization.KSerializer

public class SerializerHolder3 {
    public fun serializer(): KSerializer<GroupWithRelations> = GroupWithRelationsSerializer
}
