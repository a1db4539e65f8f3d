/*
 * Prepares an HttpRequestBuilder for a GET to the URL set by ShopsGroupsUrlBuilder and asks for a
 * JSON response. It does not send the request itself.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class StaticShopsGroupsRequestCoroutine {
    suspend operator fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.apply {
            url { ShopsGroupsUrlBuilder(this, it) }
            method = HttpMethod("GET")
            accept(ContentType.Application.Json)
        }
    }
}
