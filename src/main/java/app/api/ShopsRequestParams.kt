package app.api

import app.model.SearchRequest
import app.model.SearchRequestSerializer
import kotlinx.serialization.Serializable

/**
 * Params of POST /static/shops/request/: the search request body
 */
@Serializable
data class ShopsRequestParams(
    @Serializable(with = SearchRequestSerializer::class) val body: SearchRequest
)
/**
 * Another name for ShopsRequestParams; both name the same class.
 */
typealias ApiError = ShopsRequestParams
