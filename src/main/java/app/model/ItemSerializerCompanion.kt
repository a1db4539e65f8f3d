package app.model

import kotlinx.serialization.p

object ItemSerializerCompanion
{
    fun serializer(): p<CatalogResponse> {
        return SLCatalogResponseSerializer
    }
}
