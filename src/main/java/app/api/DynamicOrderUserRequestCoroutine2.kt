/*
 * Sets up a GET that asks for JSON, with the path filled from params.userId by
 * DynamicOrderUserUrlBuilder; it only changes the builder it is given.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

internal class DynamicOrderUserRequestCoroutine2(
    private val params: UserIdParams
) : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(builder: HttpRequestBuilder) {
        builder.url(DynamicOrderUserUrlBuilder(params))
        builder.method = HttpMethod("GET")
        builder.accept(ContentType.Application.Json)
    }
}
