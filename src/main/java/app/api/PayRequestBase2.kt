/*
 * Fetches one page of the loyalty card history. LoyaltyCardHistoryLambda fills the request from
 * the paging params. fetchResult decodes the answer text with the companion's entitySerializer.
 * The companion's paramsSerializer is the generated serializer of PagingParams. Subclasses choose
 * the entity type and the outer params type.
 */
package app.api

import app.model.CloudLoyaltyHistoryResponse
import app.model.CloudLoyaltyHistoryResponseSerializer
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

/**
 * GET /loyalty/cloudloyalty/card/history/?limit=&offset= (LoyaltyApi.GetLoyaltyCloudloyaltyCardHistory):
 * a page of the cloud loyalty card's history.
 */
abstract class PayRequestBase2<TEntity, TParams> :
    ApiUseCase<TEntity, CloudLoyaltyHistoryResponse, TParams, PagingParams>() {

    override suspend fun sendRequest(body: PagingParams): HttpResponse =
        dependencies.client.request { LoyaltyCardHistoryLambda(body)(this) }

    override suspend fun fetchResult(response: HttpResponse, body: PagingParams): CloudLoyaltyHistoryResponse =
        dependencies.json.decodeFromString(entitySerializer, response.readText())

    companion object {
        val paramsSerializer: KSerializer<PagingParams> = PagingParams.serializer()
        val entitySerializer: KSerializer<CloudLoyaltyHistoryResponse> = CloudLoyaltyHistoryResponseSerializer
    }
}
