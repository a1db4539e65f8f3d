/*
 * Pairs an infosystem id with a search request serialized by SearchRequestSerializer.
 */
package app.api

import app.model.SearchRequest
import app.model.SearchRequestSerializer
import kotlinx.serialization.Serializable

@Serializable
data class InfosystemBodyParams(
    val infosystemId: String,
    @Serializable(with = SearchRequestSerializer::class) val body: SearchRequest
)
