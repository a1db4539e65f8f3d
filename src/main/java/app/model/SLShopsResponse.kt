/*
 * Holds optional lists of shop groups and shops, and a list missing from the input decodes as
 * null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLShopsResponse(
    val groups: List<ShopGroupWithRelations>? = null,
    val items: List<Shop>? = null,
)
typealias ShopsResponse = SLShopsResponse
