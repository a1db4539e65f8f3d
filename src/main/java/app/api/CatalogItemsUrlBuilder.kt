/*
 * Sets the contiguous-items path for the item id held by the request. For itemId "42" the path is
 * /static/catalog/items/42/contiguous/, and the second builder is not read.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class CatalogItemsUrlBuilder(
  private val request: CatalogItemsRequestContinuation
) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(path: URLBuilder, it: URLBuilder) {
    // Create URL
    val _path = "/static/catalog/items/{itemId}/contiguous/"
      .replace("{format}", "json")
      .replace("{itemId}", request.params.itemId.encodeURLQueryComponent())

    path.encodedPath = _path
  }
}
