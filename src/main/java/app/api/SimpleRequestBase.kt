/*
 * Base for use cases that send UserBodyParams through PutUserCommunicationRequestCoroutine and
 * expect no response entity, so the result type is Unit whatever TEntity and TParams are.
 */
package app.api

import io.ktor.client.call.call
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

@Suppress("UNCHECKED_CAST")
abstract class SimpleRequestBase<TEntity : Any, TParams> : ApiUseCase<TEntity, Unit, TParams, UserBodyParams?>() {
    // The response carries no entity, so nothing is read from it.
    override suspend fun fetchResult(response: HttpResponse, params: UserBodyParams?) {
    }

    /**
     * A null params throws NullPointerException before the request is configured.
     */
    override suspend fun sendRequest(params: UserBodyParams?): HttpResponse {
        @Suppress("UNCHECKED_CAST")
        return dependencies.client.request<HttpResponse> { PutUserCommunicationRequestCoroutine(dependencies, params!!)(this) }
    }

    /**
     * unitSerializer is null because the Unit result is never serialized. paramsSerializer matches
     * the body type.
     */
    companion object {
        val unitSerializer: KSerializer<Unit>? = null
        val paramsSerializer = UserBodyParams.serializer()
    }
}
