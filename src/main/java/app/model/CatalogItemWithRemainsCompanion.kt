/*
 * Returns the shared CatalogItemWithRemainsSerializer object as this model's serializer.
 */
package app.model

import kotlinx.serialization.KSerializer

class CatalogItemWithRemainsCompanion {

    fun serializer() : KSerializer<CatalogItemWithRemains> {
        return CatalogItemWithRemainsSerializer
    }
}
