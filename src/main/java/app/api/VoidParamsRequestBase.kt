package app.api

import app.model.CloudLoyaltyBalance
import io.ktor.client.call.call
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

@Suppress("UNCHECKED_CAST")
abstract class VoidParamsRequestBase<TEntity : Any, TParams> :
    ApiUseCase<TEntity, CloudLoyaltyBalance, TParams, Unit?>() {

    override suspend fun fetchResult(response: HttpResponse, params: Unit?): CloudLoyaltyBalance {
        return dependencies.json.parse(CloudLoyaltyBalance.serializer(), response.readText())
    }

    override suspend fun sendRequest(params: Unit?): HttpResponse {
        @Suppress("UNCHECKED_CAST")
        return dependencies.client.call(LoyaltyCardRequestCoroutine()).response
    }

    companion object {
        val unitSerializer: KSerializer<Unit>? = null
        val entitySerializer = CloudLoyaltyBalance.serializer()
    }
}
