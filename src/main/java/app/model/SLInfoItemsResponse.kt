/*
 * Response wrapper holding results, a total, and aggregations kept as raw untyped JSON, all
 * optional.
 */
package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SLInfoItemsResponse(
    val aggregations: JsonElement? = null,
    val results: List<InfoItemWithRelations>? = null,
    val total: Int? = null
)
