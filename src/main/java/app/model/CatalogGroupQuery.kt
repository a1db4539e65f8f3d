/*
 * Holds three optional query values, limit, name and offset, each defaulting to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLCatalogGroupQuery(
    val limit: Long? = null,
    val name: String? = null,
    val offset: Long? = null
) {
    companion object
}
typealias CatalogGroupQuery = SLCatalogGroupQuery
