/*
 * Configures a DELETE to the dc binding URL that asks for a JSON response and sends no body;
 * UnitRequestBase sends this request on every call.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class DeleteDcBindingRequest : suspend (HttpRequestBuilder) -> Unit {
    override suspend operator fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.url(DeleteDcBindingUrl)
        requestBuilder.method = HttpMethod.Delete
        requestBuilder.accept(ContentType.Application.Json)
    }
}
