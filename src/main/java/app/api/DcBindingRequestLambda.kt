/*
 * Fills a request builder for the card binding lookup: a GET asking for JSON. Its URL is set up by
 * BindingPathBuilder, which is given this lambda and so its card-number params.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

internal class DcBindingRequestLambda(val params: CardNumberParams) : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(builder: HttpRequestBuilder) {
        builder.url(BindingPathBuilder(this))
        builder.method = HttpMethod.Get
        builder.accept(ContentType.Application.Json)
    }
}
