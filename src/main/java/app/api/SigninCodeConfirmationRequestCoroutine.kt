/*
 * Configures a POST to SigninCodeConfirmationUrl that carries params.body as JSON and asks for
 * JSON back.
 */
package app.api

import app.model.SigninCodeConfirmation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import ru.syneren.summer.api.ApiDependencies

internal class SigninCodeConfirmationRequestCoroutine(
    private val dependencies: ApiDependencies,
    private val params: SigninCodeConfirmationParams
) : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(builder: HttpRequestBuilder) {
        builder.url(SigninCodeConfirmationUrl)
        builder.method = HttpMethod("POST")
        // Encoding runs here with the json instance from dependencies, so a SigninCodeConfirmation
        // that cannot be serialized throws before any request is sent.
        builder.body = TextContent(
            dependencies.json.encodeToString(SigninCodeConfirmation.serializer(), params.body),
            ContentType.Application.Json
        )
        builder.accept(ContentType.Application.Json)
    }
}
