/*
 * Configures a GET to the path that InfosystemsPathBuilder sets and asks for a JSON response; it
 * sets no body, so it suits a call that takes no parameters.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

class GetStaticInfosystemsRequest : suspend (HttpRequestBuilder) -> Unit {
    override suspend operator fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.url(InfosystemsPathBuilder)
        requestBuilder.method = HttpMethod.Get
        requestBuilder.accept(ContentType.Application.Json)
    }
}
