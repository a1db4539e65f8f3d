package app.api

import io.ktor.http.URLBuilder

/**
 * Sets the first builder's encoded path to the fixed shops query path and ignores the second
 * builder.
 */
internal object ShopsQueryPathSetter: (URLBuilder, URLBuilder) -> Unit
{
  override fun invoke(p1: URLBuilder, p2: URLBuilder) {
    p1.encodedPath = "/static/shops/queryWithRelations/".replace("{format}","json")
  }
}
