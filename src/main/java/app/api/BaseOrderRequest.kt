package app.api

import io.ktor.client.call.call
import io.ktor.client.response.HttpResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class BaseOrderRequest<TEntity, TParams>: ApiUseCase<TEntity, Unit, TParams, Delivery>() {
    companion object {
        val resultSerializer: KSerializer<Unit>? = null
        val paramsSerializer: KSerializer<Delivery> = Delivery.serializer()

    }

    override suspend fun makeRequest(params: Delivery): HttpResponse {
        return dependencies.client.call(DcBindingPhoneConfirmationLambda(this, params)).response
    }

    // the endpoint returns no body to read
    override suspend fun parse(response: HttpResponse, params: Delivery) {
    }

}
