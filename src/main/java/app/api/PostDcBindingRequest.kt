/*
 * Configures a POST to the dc binding request URL that sends the binding request body from
 * ConfirmParams as JSON text and asks for a JSON reply.
 */
package app.api

import app.model.DcBindingRequestBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

class PostDcBindingRequest(
    private val owner: PostDcBindingRequestBase<*, *>,
    private val body: ConfirmParams
) : suspend (HttpRequestBuilder) -> Unit {
    override suspend operator fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.url(DcBindingRequestUrl)
        requestBuilder.method = HttpMethod.Post

        // The JSON encoder comes from the owning use case, reached through
        // PostDcBindingRequestBase.clientOf.
        val json = PostDcBindingRequestBase.clientOf(owner).json
        // TextContent carries the JSON content type, so no separate Content-Type header is set
        // here.
        requestBuilder.body = TextContent(
            json.encodeToString(DcBindingRequestBody.serializer(), body.body),
            ContentType.Application.Json
        )

        requestBuilder.accept(ContentType.Application.Json)
    }
}
