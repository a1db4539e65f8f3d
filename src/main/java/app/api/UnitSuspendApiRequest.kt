/*
 * Base ApiUseCase for a parameterless call returning a list of SLPayBinding. sendRequest lets
 * PayBindingRequestCoroutine configure the client request, and fetchResult reads the response body
 * as text and decodes it as a JSON list using PayBindingSerializer. Subclasses only vary the
 * entity and params types.
 */
package app.api

import app.model.PayBindingSerializer
import app.model.SLPayBinding
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class UnitSuspendApiRequest<TEntity: Any?, TParams: Any?>: ApiUseCase<TEntity, List<SLPayBinding>, TParams, Unit>() {

    protected override suspend fun sendRequest(params: Unit): HttpResponse {
        // A new PayBindingRequestCoroutine is built per request and applied to the builder; the
        // Unit params carry nothing into it.
        return dependencies.client.request { PayBindingRequestCoroutine()(this) }
    }

    protected override suspend fun fetchResult(response: HttpResponse, params: Unit): List<SLPayBinding> {
        val text = response.readText()
        // Decoding throws if the body is not a JSON array of pay bindings.
        return dependencies.json.decodeFromString(ListSerializer(PayBindingSerializer), text)
    }

    companion object {
        // Requests without parameters have no params serializer
        private val unitSerializer: KSerializer<Unit>? = null
        private val listSerializer: KSerializer<List<SLPayBinding>> = ListSerializer(SLPayBinding.serializer())
    }
}
