/*
 * Exposes SLCatalogResponseSerializer as the KSerializer for CatalogResponse via serializer().
 */
package app.model

import kotlinx.serialization.KSerializer

object ItemSerializerCompanion
{
    fun serializer(): KSerializer<CatalogResponse> {
        return SLCatalogResponseSerializer
    }
}
