/*
 * Query body of optional item and shop id lists; CatalogItemsShopsBody is another name for it.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLCatalogItemsInShopsQuery(
    val itemIds: List<String>? = null,
    val shopIds: List<String>? = null
)
typealias CatalogItemsShopsBody = SLCatalogItemsInShopsQuery
