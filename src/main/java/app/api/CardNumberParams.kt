/*
 * Serializable holder for one card number, whose toString labels it Params.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
data class CardNumberParams(
    val cardNumber: String
)
{
    override fun toString(): String = "Params(cardNumber=$cardNumber)"
}
