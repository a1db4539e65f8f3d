package app.api

import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class AbstractSingleEntityApi<TEntity, TParams> :
    ApiUseCase<TEntity, Unit, TParams, ConfirmParams>() {
    override suspend fun makeRequest(
        params: ConfirmParams
    ): HttpResponse {
        return dependencies.client.call(
            PostDcBindingRequest(this, params)
        ).response
    }

    override suspend fun parse(
        response: HttpResponse,
        params: ConfirmParams
    ) {
        return
    }

    companion object {
        // A Unit result is not parsed, so there is no serializer
        private val resultSerializer: KSerializer<Unit>? = null

        private val paramsSerializer: KSerializer<ConfirmParams> =
            ConfirmParams.serializer()

        fun getResultSerializer(): KSerializer<Unit>? {
            return resultSerializer
        }

        fun getParamsSerializer(): KSerializer<ConfirmParams> {
            return paramsSerializer
        }
    }
}
