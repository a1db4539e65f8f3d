/*
 * Base ApiUseCase for calls keyed by UserIdParams that return a list of OrderWithRelations.
 * sendRequest configures the client request through DynamicOrderUserRequestCoroutine2 built from
 * the params, and fetchResult reads the whole response body as text and decodes it as a JSON list
 * of orders.
 */
package app.api

import app.model.OrderWithRelations
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class SuspendApiRequest<TEntity: Any?, TParams: Any?>: ApiUseCase<TEntity, List<OrderWithRelations>, TParams, UserIdParams>() {

    protected override suspend fun sendRequest(params: UserIdParams): HttpResponse {
        // DynamicOrderUserRequestCoroutine2(params) yields a function applied to the request
        // builder, so the user id reaches the request through it.
        return dependencies.client.request { DynamicOrderUserRequestCoroutine2(params)(this) }
    }

    protected override suspend fun fetchResult(response: HttpResponse, params: UserIdParams): List<OrderWithRelations> {
        val text = response.readText()
        // Decoding throws if the text is not a JSON array matching OrderWithRelations.
        return dependencies.json.decodeFromString(ListSerializer(OrderWithRelations.serializer()), text)
    }

    companion object {
        private val itemSerializer: KSerializer<UserIdParams> = UserIdParams.serializer()
        private val listSerializer: KSerializer<List<OrderWithRelations>> = ListSerializer(OrderWithRelations.serializer())
    }
}
