/*
 * Returns CatalogItemsInShopsQuerySerializer as the serializer for SLCatalogItemsInShopsQuery.
 */
package app.model

import kotlinx.serialization.KSerializer

class SLUnnamedCompanion private constructor() {

    fun serializer(): KSerializer<SLCatalogItemsInShopsQuery> {
        return CatalogItemsInShopsQuerySerializer
    }
}
