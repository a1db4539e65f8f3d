/*
 * Performs the signup-by-password call. sendRequest posts the params body, encoded as JSON with
 * the signup query serializer, to a fixed path and asks for JSON back. fetchResult reads the whole
 * response text and decodes it into a SignupResponse. Subclasses only pick the entity and outer
 * params types; the path, body and decoding stay fixed here.
 */
package app.api

import app.model.SLSignupQuerySerializer
import app.model.SLSignupResponseSerializer
import app.model.SignupResponse
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import ru.syneren.summer.api.ApiUseCase

abstract class AbstractEntityRequest<TEntity, TParams> :
    ApiUseCase<TEntity, SignupResponse, TParams, SignupPasswordParams>() {

    companion object {
        private val entitySerializer = SLSignupResponseSerializer
        private val paramsSerializer = SignupPasswordParams.serializer()
    }

    override suspend fun sendRequest(p: SignupPasswordParams): HttpResponse =
        dependencies.client.request<HttpResponse> {
            url { encodedPath = "/auth/signup/password/" }
            method = HttpMethod.Post
            // The body is encoded with the query serializer, not the response serializer held in
            // the companion, and is sent as JSON text.
            body = TextContent(dependencies.json.encodeToString(SLSignupQuerySerializer, p.body), ContentType.Application.Json)
            accept(ContentType.Application.Json)
        }

    override suspend fun fetchResult(response: HttpResponse, params: SignupPasswordParams): SignupResponse =
        dependencies.json.decodeFromString(entitySerializer, response.readText())
}
