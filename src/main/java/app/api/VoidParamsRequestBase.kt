/*
 * Base for use cases that send no request body and always decode the response as
 * CloudLoyaltyBalance, whatever TEntity and TParams are.
 */
package app.api

import app.model.CloudLoyaltyBalance
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

@Suppress("UNCHECKED_CAST")
abstract class VoidParamsRequestBase<TEntity : Any, TParams> :
    ApiUseCase<TEntity, CloudLoyaltyBalance, TParams, Unit?>() {

    /**
     * Reads the whole body as text and parses it with the Json from dependencies. Text that does
     * not match CloudLoyaltyBalance makes decodeFromString throw.
     */
    override suspend fun fetchResult(response: HttpResponse, params: Unit?): CloudLoyaltyBalance {
        return dependencies.json.decodeFromString(CloudLoyaltyBalance.serializer(), response.readText())
    }

    /**
     * params is ignored. Each call creates a new LoyaltyCardRequestCoroutine to configure the
     * request.
     */
    override suspend fun sendRequest(params: Unit?): HttpResponse {
        @Suppress("UNCHECKED_CAST")
        return dependencies.client.request<HttpResponse> { LoyaltyCardRequestCoroutine()(this) }
    }

    /**
     * unitSerializer is null because the Unit params have no serializer here.
     */
    companion object {
        val unitSerializer: KSerializer<Unit>? = null
        val entitySerializer = CloudLoyaltyBalance.serializer()
    }
}
