/*
 * Builds the encoded path for fetching a document's body as a string, inserting the document name
 * from the request params.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class DocumentsBodyUrlLambda(
  private val request: DocumentBodyRequest
) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(path: URLBuilder, it: URLBuilder) {
    // Create URL
    val _path = "/static/documents/itemsByName/{documentName}/bodyAsString/"
      .replace("{format}", "json")
      .replace("{documentName}", request.params.documentName.encodeURLQueryComponent())

    // The name is escaped before insertion because encodedPath is stored as already encoded.
    path.encodedPath = _path
  }
}
