/*
 * Defines a search request of optional filter, limit, offset, ordering, query, aggregations and an
 * only list, all defaulting to null, with a generated serializer.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SLSearchRequest(
    val filter: SearchFilter? = null,
    val limit: Long? = null,
    val offset: Long? = null,
    val order: SortOrder? = null,
    val orderBy: String? = null,
    val orderFilter: SearchFilter? = null,
    val query: String? = null,
    val aggregations: List<SLAggregation>? = null,
    val only: List<String>? = null,
)
typealias SearchRequest = SLSearchRequest
