/*
 * Wraps the catalog search request, serialized with SearchRequestSerializer, as the body of the
 * catalog search.
 */
package app.api

import app.model.SearchRequest
import app.model.SearchRequestSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CatalogRequestParams(@Serializable(with = SearchRequestSerializer::class) val body: SearchRequest)
