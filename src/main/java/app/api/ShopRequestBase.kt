/*
 * Fetches one order. DynamicOrderLambda fills a GET from the OrderUserParams. fetchResult decodes
 * the answer text with SLOrderWithRelationsSerializer, the serializer OrderRequestBase also uses
 * for a created order. Subclasses choose the entity type and the outer params type.
 */
package app.api

import app.model.OrderWithRelations
import app.model.SLOrderWithRelationsSerializer
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.summer.api.ApiUseCase

/**
 * GET /dynamic/orderUser/{userId}/{orderId}/: one order of the user
 */
abstract class ShopRequestBase<TEntity, TParams> : ApiUseCase<TEntity, OrderWithRelations, TParams, OrderUserParams>() {

    override suspend fun sendRequest(body: OrderUserParams): HttpResponse =
        dependencies.client.request { DynamicOrderLambda(body)(this) }

    override suspend fun fetchResult(response: HttpResponse, body: OrderUserParams): OrderWithRelations =
        dependencies.json.decodeFromString(SLOrderWithRelationsSerializer, response.readText())
}
