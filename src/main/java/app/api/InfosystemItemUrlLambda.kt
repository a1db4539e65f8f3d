/*
 * Builds the encoded path for one item of an infosystem, substituting both the infosystem id and
 * the item id from the request params.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class InfosystemItemUrlLambda(
  private val request: InfosystemItemRequest
) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(path: URLBuilder, it: URLBuilder) {
    // Create URL
    val _path = "/static/infosystems/{infosystemId}/items/{itemId}/"
      .replace("{format}", "json")
      .replace("{infosystemId}", request.params.infosystemId.encodeURLQueryComponent())
      .replace("{itemId}", request.params.itemId.encodeURLQueryComponent())

    // Both ids were escaped beforehand, since encodedPath is taken as already encoded and is not
    // escaped again.
    path.encodedPath = _path
  }
}
