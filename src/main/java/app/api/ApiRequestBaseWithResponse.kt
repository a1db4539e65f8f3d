/*
 * Posts a user to a path built from the user id. sendRequest fills the {userId} placeholder and
 * encodes the params' body with SLUserWithRelationsSerializer. fetchResult decodes the answer text
 * with the same serializer. The companion offers sendRequest in continuation-passing form, for
 * callers that drive the coroutine by hand.
 */
package app.api

import app.model.SLUserWithRelations
import app.model.SLUserWithRelationsSerializer
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.encodeURLQueryComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ru.syneren.summer.api.ApiUseCase

/**
 * POST /dynamic/user/{userId}/: saves the user and answers the saved user.
 */
abstract class ApiRequestBaseWithResponse<TEntity, TParams> :
    ApiUseCase<TEntity, SLUserWithRelations, TParams, UserBodyParams2>() {

    override suspend fun sendRequest(body: UserBodyParams2): HttpResponse =
        dependencies.client.request<HttpResponse> {
            url {
                // Example: user id "15" gives /dynamic/user/15/; the id is percent-encoded before
                // it is inserted.
                encodedPath = "/dynamic/user/{userId}/".replace("{userId}", body.userId.encodeURLQueryComponent())
            }
            method = HttpMethod.Post
            this.body = TextContent(dependencies.json.encodeToString(SLUserWithRelationsSerializer, body.body), ContentType.Application.Json)
            accept(ContentType.Application.Json)
        }

    override suspend fun fetchResult(response: HttpResponse, body: UserBodyParams2): SLUserWithRelations =
        dependencies.json.decodeFromString(SLUserWithRelationsSerializer, response.readText())

    companion object {
        /** [sendRequest] run on [continuation]; a resumed [UserPostContinuation] (null params) gets its result back. */
        internal fun makeRequestSuspendImpl(request: ApiRequestBaseWithResponse<*, *>, params: UserBodyParams2?, continuation: Continuation<Any?>): Any? {
            if (params == null) return (continuation as UserPostContinuation).result.getOrThrow()
            // Starts sendRequest on the given continuation without a dispatcher. The call returns
            // the response at once if the request finishes without suspending. Otherwise it
            // returns COROUTINE_SUSPENDED, and the continuation is resumed later with the result.
            return suspend { request.sendRequest(params) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
