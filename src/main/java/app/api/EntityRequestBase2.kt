/*
 * Base for use cases that send BodyParams2 and always decode the response as SignIn, whatever
 * TEntity and TParams are. sendRequest configures the request through
 * SigninCodeConfirmationRequestCoroutine, and fetchResult parses the body text with the Json from
 * dependencies.
 */
package app.api

import app.model.SignIn
import io.ktor.client.call.call
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.summer.api.ApiUseCase

@Suppress("UNCHECKED_CAST")
abstract class EntityRequestBase2<TEntity : Any, TParams> : ApiUseCase<TEntity, SignIn, TParams, BodyParams2?>() {
    override suspend fun fetchResult(response: HttpResponse, params: BodyParams2?): SignIn {
        return dependencies.json.decodeFromString(SignIn.serializer(), response.readText())
    }

    /**
     * params must not be null, because a null value throws NullPointerException before the request
     * is built.
     */
    override suspend fun sendRequest(params: BodyParams2?): HttpResponse {
        @Suppress("UNCHECKED_CAST")
        return dependencies.client.request<HttpResponse> { SigninCodeConfirmationRequestCoroutine(dependencies, params!!)(this) }
    }

    /**
     * Serializers for the fixed result and body types, usable without an instance.
     */
    companion object {
        val entitySerializer = SignIn.serializer()
        val paramsSerializer = BodyParams2.serializer()
    }
}
