/*
 * Serializable pagination carrying just a total as a Double; toString prints it under the
 * SLCloudLoyaltyPagination label.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 *  Пагинация
 */
@Serializable
data class LoyaltyPagination(
    val total: Double
) {
    override fun toString(): String = "SLCloudLoyaltyPagination(total=$total)"
}
