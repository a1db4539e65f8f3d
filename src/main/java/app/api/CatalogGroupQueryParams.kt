/*
 * Wraps the catalog group query that is sent as the request body.
 */
package app.api

import app.model.CatalogGroupQuery
import kotlinx.serialization.Serializable

@Serializable
data class CatalogGroupQueryParams(val body: CatalogGroupQuery)
