package app.api

import app.model.SLPayBinding
import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class UnitSuspendApiRequest<TEntity: Any?, TParams: Any?>: ApiUseCase<List<SLPayBinding>, Unit>() {

    protected override suspend fun makeRequestImpl(params: Unit): HttpResponse {
        return dependencies.client.call(PayBindingsRequestLambda(null)).response
    }

    protected override suspend fun parseImpl(response: HttpResponse, params: Unit): List<SLPayBinding> {
        val text = response.readText()
        return dependencies.json.parse(ListSerializer(SLPayBinding.serializer()), text)
    }

    companion object {
        // Requests without parameters have no params serializer
        private val unitSerializer: KSerializer<Unit>? = null
        private val listSerializer: KSerializer<List<SLPayBinding>> = ListSerializer(SLPayBinding.serializer())
    }
}
