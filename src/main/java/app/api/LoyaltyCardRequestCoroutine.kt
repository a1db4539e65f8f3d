/*
 * Fills a request builder for a GET to CloudLoyaltyCardUrl that asks for JSON; with no params,
 * every call sets up the same request.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

internal class LoyaltyCardRequestCoroutine : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(builder: HttpRequestBuilder) {
        builder.url(CloudLoyaltyCardUrl)
        builder.method = HttpMethod("GET")
        builder.accept(ContentType.Application.Json)
    }
}
