/*
 * Configures a GET request for loyalty card history with a JSON Accept header; the URL comes from
 * a block built from this lambda and the builder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

internal class LoyaltyCardHistoryLambda(val params: PagingParams) : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(builder: HttpRequestBuilder) {
        builder.url(LoyaltyHistoryUrlBlock(this, builder))
        builder.method = HttpMethod.Get
        builder.accept(ContentType.Application.Json)
    }
}
