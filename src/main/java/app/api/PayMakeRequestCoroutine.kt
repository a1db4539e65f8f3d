/*
 * Fills in a caller-supplied HttpRequestBuilder for the pay registration call. It sets the URL
 * through GoogleRegisterUrlConfigurer and the POST method, encodes params.body as the JSON body
 * with the owning request's json instance, and adds a JSON accept header.
 */
package app.api

import app.model.GooglePayRegisterRequest
import app.model.GooglePayRegisterRequestSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

@Suppress("FunctionName")
internal class PayMakeRequestCoroutine(
    private val request: PayRequestBase,
    private val params: BodyParams9
) {
    operator fun invoke(builder: HttpRequestBuilder) {
        builder.apply request@{
            url(GoogleRegisterUrlConfigurer())
            // HttpMethod("POST") compares equal to HttpMethod.Post, because methods are matched by
            // their value.
            method = HttpMethod("POST")
            body = TextContent(
                request.dependencies.json.encodeToString(GooglePayRegisterRequestSerializer, params.body),
                ContentType.Application.Json
            )
            accept(ContentType.Application.Json)
        }
    }
}
