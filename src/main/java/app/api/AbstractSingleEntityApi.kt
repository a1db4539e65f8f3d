/*
 * Sends a request that PostDcBindingRequest builds from this instance and the ConfirmParams, and
 * counts any reply as done without reading its body. The companion holds the ConfirmParams
 * serializer and a null result serializer, because nothing is decoded.
 */
package app.api

import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiUseCase

abstract class AbstractSingleEntityApi<TEntity, TParams> :
    ApiUseCase<TEntity, Unit, TParams, ConfirmParams>() {
    override suspend fun sendRequest(
        params: ConfirmParams
    ): HttpResponse {
        return dependencies.client.request<HttpResponse> {
            PostDcBindingRequest(this@AbstractSingleEntityApi, params)(this)
        }
    }

    override suspend fun fetchResult(
        response: HttpResponse,
        params: ConfirmParams
    ) {
        // Returns at once without reading the response, so the result carries nothing from the
        // server's reply.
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

        // Gives the request block access to the dependencies.
        fun clientOf(request: AbstractSingleEntityApi<*, *>): ApiDependencies = request.dependencies
    }
}
/**
 * Lets this class also be referred to as PostDcBindingRequestBase.
 */
typealias PostDcBindingRequestBase<TEntity, TParams> = AbstractSingleEntityApi<TEntity, TParams>
