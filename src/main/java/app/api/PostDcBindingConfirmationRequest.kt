/*
 * Configures a POST to the dc binding confirmation URL. The body is the card confirmation from
 * RequestParams, encoded as JSON text with the owner's JSON instance, and the request asks for a
 * JSON reply.
 */
package app.api

import app.model.SLDcCardConfirmationSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

class PostDcBindingConfirmationRequest(
    private val owner: DcBindingRequestBase<*, *>,
    private val params: RequestParams
) : suspend (HttpRequestBuilder) -> Unit {
    override suspend operator fun invoke(requestBuilder: HttpRequestBuilder) {
        requestBuilder.url(DcBindingConfirmationUrl)
        requestBuilder.method = HttpMethod.Post

        // The owner's dependencies are protected, so they are reached through the companion
        // accessor.
        val json = DcBindingRequestBase.clientOf(owner).json
        requestBuilder.body = TextContent(
            json.encodeToString(SLDcCardConfirmationSerializer, params.body),
            ContentType.Application.Json
        )

        requestBuilder.accept(ContentType.Application.Json)
    }
}
