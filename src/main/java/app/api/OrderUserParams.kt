/*
 * Holds the serializable order and user ids for a request; toString prints both under the name
 * Params.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
public data class OrderUserParams(
  /**
   * Id корзины
   */
  public val orderId: String,
  /**
   * Id пользователя
   */
  public val userId: String
) {
  override fun toString(): String = "Params(orderId=$orderId, userId=$userId)"
}
