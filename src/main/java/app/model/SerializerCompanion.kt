/*
 * Returns ItemSerializerHolder as the KSerializer for Item through serializer().
 */
package app.model

import kotlinx.serialization.KSerializer

object SerializerCompanion {
    fun serializer(): KSerializer<Item> = ItemSerializerHolder
}
