/*
 * Exposes SLInfosystemSerializer as the KSerializer for Infosystem through serializer().
 */
package app.model

import kotlinx.serialization.KSerializer

object CardSerializerCompanion
{
    fun serializer(): KSerializer<Infosystem> {
        return SLInfosystemSerializer
    }
}
