package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

/**
 * Configures the catalog items request: its URL, the GET method and the accepted content type.
 */
internal class CatalogItemsRequestContinuation(val params: ItemIdParams,
                                               private val requestBuilder: HttpRequestBuilder) {

    suspend operator fun invoke() {
        // The URL builder is given this object so that it can read params when building the path.
        requestBuilder.url(CatalogItemsUrlBuilder(this))
        // Always GET. The request builder is changed in place and nothing is returned.
        requestBuilder.method = HttpMethod("GET")
        requestBuilder.accept(ContentType.Application.Json)
    }

}
