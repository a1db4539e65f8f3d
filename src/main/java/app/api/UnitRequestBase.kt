/*
 * Base use case that takes Unit params and yields Unit. sendRequest always sends the dc binding
 * DELETE built by DeleteDcBindingRequest, and fetchResult ignores the response.
 */
package app.api

import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class UnitRequestBase<TEntity, TParams> : ApiUseCase<TEntity, Unit, TParams, Unit>() {
    companion object {
        /**
         * Both serializers are null, since neither the params nor the result carries data to
         * encode.
         */
        private val inputSerializer: KSerializer<Unit>? = null

        private val outputSerializer: KSerializer<Unit>? = null

        fun getInputSerializer(): KSerializer<Unit>? {
            return inputSerializer
        }

        fun getOutputSerializer(): KSerializer<Unit>? {
            return outputSerializer
        }
    }

    override suspend fun fetchResult(response: HttpResponse, params: Unit) {
    }

    override suspend fun sendRequest(params: Unit): HttpResponse {
        val client = dependencies.client
        return client.request<HttpResponse> { DeleteDcBindingRequest()(this) }
    }
}
