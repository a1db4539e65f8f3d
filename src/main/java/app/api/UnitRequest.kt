/*
 * Cloud loyalty balance request that takes no params. The result is returned unchanged as the
 * entity, and sendRequest issues a POST with no body that accepts JSON.
 */
package app.api

import app.model.CloudLoyaltyBalance
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.cache.Cache

internal class UnitRequest(override val dependencies: ApiDependencies, override val cache: Cache<CloudLoyaltyBalance, Unit?>) :
        VoidParamsRequestBase<CloudLoyaltyBalance, Unit>() {

    override fun toEntity(result: CloudLoyaltyBalance): CloudLoyaltyBalance = result

    /**
     * toRequestParams yields Unit and sendRequest ignores its params, so nothing from the caller
     * reaches the request.
     */
    override fun toRequestParams(params: Unit) {
    }

    // POST /loyalty/cloudloyalty/card/new/ issues the card; the base's request is the card's GET
    override suspend fun sendRequest(params: Unit?): HttpResponse = dependencies.client.request {
        url { encodedPath = "/loyalty/cloudloyalty/card/new/" }
        method = HttpMethod.Post
        accept(ContentType.Application.Json)
    }

}
