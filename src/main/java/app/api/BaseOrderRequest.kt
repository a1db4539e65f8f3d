/*
 * Base for order calls that send a Delivery through the shared HTTP client. The result type is
 * Unit and the response is never read. sendRequest passes this request and the params to
 * DcBindingPhoneConfirmationLambda and applies it to the builder.
 */
package app.api

import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class BaseOrderRequest<TEntity, TParams>: ApiUseCase<TEntity, Unit, TParams, Delivery>() {
    companion object {
        /**
         * This is null because a Unit result has nothing to decode.
         */
        val resultSerializer: KSerializer<Unit>? = null
        val paramsSerializer: KSerializer<Delivery> = Delivery.serializer()

    }

    override suspend fun sendRequest(params: Delivery): HttpResponse {
        return dependencies.client.request<HttpResponse> { DcBindingPhoneConfirmationLambda(this@BaseOrderRequest, params)(this) }
    }

    // the endpoint returns no body to read
    override suspend fun fetchResult(response: HttpResponse, params: Delivery) {
    }

}
typealias DcPhoneConfirmationRequest = BaseOrderRequest<*, *>
