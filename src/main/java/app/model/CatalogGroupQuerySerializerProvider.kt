/*
 * Returns the SLCatalogGroupQuerySerializer object as SLCatalogGroupQuery's KSerializer.
 */
package app.model

import kotlinx.serialization.KSerializer

object SLCatalogGroupQuerySerializerProvider {
    fun serializer(): KSerializer<SLCatalogGroupQuery> = SLCatalogGroupQuerySerializer
}
