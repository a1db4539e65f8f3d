package app.api

import app.model.GooglePayRegisterRequest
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
            method = HttpMethod("POST")
            body = TextContent(
                request.dependencies.json.stringify(GooglePayRegisterRequest.serializer(), params.cache),
                ContentType.Application.Json
            )
            accept(ContentType.Application.Json)
        }
    }
}
