package app.api

import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class UnitRequestBase<TEntity, TParams> : ApiUseCase<TEntity, Unit, TParams, Unit>() {
    companion object {
        private val inputSerializer: KSerializer<Unit>? = null

        private val outputSerializer: KSerializer<Unit>? = null

        fun getInputSerializer(): KSerializer<Unit>? {
            return inputSerializer
        }

        fun getOutputSerializer(): KSerializer<Unit>? {
            return outputSerializer
        }
    }

    override suspend fun parse(response: HttpResponse, params: Unit) {
    }

    override suspend fun makeRequest(params: Unit): HttpResponse {
        val client = dependencies.client
        val call = client.call(DeleteDcBindingRequest())
        return call.response
    }
}
