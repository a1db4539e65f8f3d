/*
 * Configures a Ktor request for the catalog items-shops call: it sets the path from the URL
 * builder object, uses POST, sends the params body as JSON text and asks for JSON back.
 */
package app.api

import app.model.CatalogItemsShopsBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

internal class CatalogItemsShopsRequestLambda(
  private val request: CatalogItemsShopsRequest,
  private val params: CatalogItemsShopsParams
) : suspend (HttpRequestBuilder) -> Unit {
  override suspend fun invoke(builder: HttpRequestBuilder) {
    builder.url(CatalogItemsShopsUrlBuilder)
    builder.method = HttpMethod("POST")
    // The body is encoded with the shared Json instance from the request's dependencies.
    builder.body = TextContent(
      request.dependencies.json.encodeToString(CatalogItemsShopsBody.serializer(), params.body),
      ContentType.Application.Json
    )
    builder.accept(ContentType.Application.Json)
  }
}
