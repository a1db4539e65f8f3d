package app.api

import app.model.OrderWithRelations
import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class SuspendApiRequest<TEntity: Any?, TParams: Any?>: ApiUseCase<List<OrderWithRelations>, UserIdParams>() {

    protected override suspend fun makeRequestImpl(params: UserIdParams): HttpResponse {
        return dependencies.client.call(OrdersRequestLambda(params, null)).response
    }

    protected override suspend fun parseImpl(response: HttpResponse, params: UserIdParams): List<OrderWithRelations> {
        val text = response.readText()
        return dependencies.json.parse(ListSerializer(OrderWithRelations.serializer()), text)
    }

    companion object {
        private val itemSerializer: KSerializer<UserIdParams> = UserIdParams.serializer()
        private val listSerializer: KSerializer<List<OrderWithRelations>> = ListSerializer(OrderWithRelations.serializer())
    }
}
