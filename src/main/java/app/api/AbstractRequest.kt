/*
 * Posts a search request to an information-system endpoint chosen by the params' infosystemId and
 * decodes the JSON reply into an SLInfoItemsResponse. It has the same two-step shape as the signup
 * request class, with a different path, body serializer and result type.
 */
package app.api

import app.model.SLInfoItemsResponse
import app.model.SLInfoItemsResponseSerializer
import app.model.SearchRequestSerializer
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.encodeURLQueryComponent
import ru.syneren.summer.api.ApiUseCase

abstract class AbstractRequest<TEntity, TParams> : ApiUseCase<TEntity, SLInfoItemsResponse, TParams, InfosystemBodyParams>() {
    companion object {
        private val entitySerializer =  SLInfoItemsResponseSerializer
        private val paramsSerializer =  InfosystemBodyParams.serializer()
    }

    override suspend fun sendRequest(p: InfosystemBodyParams) : HttpResponse =
        dependencies.client.request {
            // encodedPath is used as given, so the id is percent-encoded first. An id of "a/b"
            // becomes "a%2Fb" and stays one path segment instead of adding a level.
            url { encodedPath = "/static/infosystems/${p.infosystemId.encodeURLQueryComponent()}/request/" }
            method = HttpMethod.Post
            body = TextContent(dependencies.json.encodeToString(SearchRequestSerializer, p.body), ContentType.Application.Json)
            accept(ContentType.Application.Json)
        }

    override suspend fun fetchResult(response: HttpResponse, params: InfosystemBodyParams): SLInfoItemsResponse =
        dependencies.json.decodeFromString(entitySerializer, response.readText())
}
