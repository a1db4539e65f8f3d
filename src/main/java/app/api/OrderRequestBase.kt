/*
 * Creates an order for a user. sendRequest posts the params' order, encoded with
 * SLOrderWithRelationsSerializer, to a path built by DynamicOrderUserUrlBuilder. fetchResult
 * decodes the answer text with the same serializer into an OrderWithRelations.
 */
package app.api

import app.model.OrderWithRelations
import app.model.SLOrderWithRelationsSerializer
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import ru.syneren.summer.api.ApiUseCase

/**
 * POST /dynamic/orderUser/{userId}/: creates an order of the user, answers the created order
 */
abstract class OrderRequestBase<TEntity, TParams> : ApiUseCase<TEntity, OrderWithRelations, TParams, UserBodyParams3>() {

    override suspend fun sendRequest(body: UserBodyParams3): HttpResponse = dependencies.client.request {
        url(DynamicOrderUserUrlBuilder(UserIdParams(body.refreshToken)))
        // HttpMethod("POST") is built from the method name and compares equal to HttpMethod.Post.
        method = HttpMethod("POST")
        this.body = TextContent(dependencies.json.encodeToString(SLOrderWithRelationsSerializer, body.body), ContentType.Application.Json)
        // Asks for JSON, the format fetchResult decodes.
        accept(ContentType.Application.Json)
    }

    override suspend fun fetchResult(response: HttpResponse, body: UserBodyParams3): OrderWithRelations =
        dependencies.json.decodeFromString(SLOrderWithRelationsSerializer, response.readText())
}
