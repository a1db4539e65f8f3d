/*
 * Holds optional, serializable limit and offset values for paged requests; either one may be null.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
public data class PagingParams(
  /**
   * Лимит данных для возврата.
   */
  public val limit: Double?,
  /**
   * Сдвиг.
   */
  public val offset: Double?
) {
  override fun toString(): String = "Params(limit=$limit, offset=$offset)"
}
