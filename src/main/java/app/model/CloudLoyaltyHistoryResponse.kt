package app.model

import kotlinx.serialization.Serializable

/**
 * Model of the loyalty history response
 */
@Serializable
data class CloudLoyaltyHistoryResponse(
    val history: List<CloudLoyaltyHistory>,
    val pagination: LoyaltyPagination
)
