/*
 * Base use case that sends its request through PostDcBindingConfirmationRequest with the given
 * RequestParams and yields Unit, because fetchResult never reads the response body. The companion
 * holds one RequestParams serializer shared by all subclasses and a null input serializer. It also
 * exposes the protected dependencies so the request builder can reach the JSON encoder.
 */
package app.api

import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiUseCase

abstract class DcBindingRequestBase<TEntity, TParams> : ApiUseCase<TEntity, Unit, TParams, RequestParams>() {
    companion object {
        private val inputSerializer: KSerializer<Unit>? = null

        private val outputSerializer = RequestParams.serializer()

        // Gives the request block access to the protected dependencies.
        fun clientOf(request: DcBindingRequestBase<*, *>): ApiDependencies = request.dependencies

        fun getOutputSerializer(): KSerializer<RequestParams> {
            return outputSerializer
        }

        fun getInputSerializer(): KSerializer<Unit>? {
            return inputSerializer
        }
    }

    override suspend fun sendRequest(params: RequestParams): HttpResponse {
        val client = dependencies.client
        // This instance is passed as the owner so the request builder can get the JSON instance
        // through clientOf.
        return client.request<HttpResponse> { PostDcBindingConfirmationRequest(this@DcBindingRequestBase, params)(this) }
    }

    override suspend fun fetchResult(response: HttpResponse, params: RequestParams) {
    }
}
