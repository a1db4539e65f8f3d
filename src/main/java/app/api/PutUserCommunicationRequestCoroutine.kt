/*
 * Configures a PUT to the user's communication URL, which DynamicUserCommunicationUrl builds from
 * params. It sends params.body as JSON and asks for JSON back.
 */
package app.api

import app.model.SLCommunication
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import ru.syneren.summer.api.ApiDependencies

internal class PutUserCommunicationRequestCoroutine(
    private val dependencies: ApiDependencies,
    private val params: UserBodyParams
) : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(builder: HttpRequestBuilder) {
        builder.url(DynamicUserCommunicationUrl(params))
        builder.method = HttpMethod("PUT")
        // The body is encoded here with the shared json instance from dependencies and labelled
        // application/json, so a serialization failure throws while the builder is being filled.
        builder.body = TextContent(
            dependencies.json.encodeToString(SLCommunication.serializer(), params.body),
            ContentType.Application.Json
        )
        builder.accept(ContentType.Application.Json)
    }
}
