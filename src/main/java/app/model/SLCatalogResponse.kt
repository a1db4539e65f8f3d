/*
 * Models a catalog reply; aggregations stay a raw JsonElement tree, and every field defaults to
 * null.
 */
package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SLCatalogResponse(
    val aggregations: JsonElement? = null,
    val count: Int? = null,
    val results: List<CatalogItemWithRemains>? = null
) {
}
/**
 * Both aliases refer to this same class.
 */
typealias CatalogResponse = SLCatalogResponse
typealias CatalogResponseFetched = SLCatalogResponse
