/*
 * Sets the URL's encoded path to the fixed catalog items-shops path; the second argument is
 * unused.
 */
package app.api

import io.ktor.http.URLBuilder

internal object CatalogItemsShopsUrlBuilder:Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(path: URLBuilder, it: URLBuilder) {
    // Create URL
    val _path = buildString {
      append("/static/catalog/itemsShops/")
    }.replace("{format}", "json", ignoreCase = false)

    path.encodedPath = _path
  }

}
