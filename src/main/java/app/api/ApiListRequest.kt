/*
 * Sends requests for lists of catalog items in shops as POST calls and decodes the JSON response
 * body into a list. The base use case calls sendRequest with BodyParams4 and then hands the
 * response to fetchResult. Subclasses only supply the entity and params mapping.
 */
package app.api

import app.model.CatalogItemInShop
import app.model.CatalogItemInShopSerializer
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiUseCase

/**
 * Базовый класс запросов, возвращающих список товаров
 */
abstract class ApiListRequest<TEntity, TParams> : ApiUseCase<TEntity, List<CatalogItemInShop>, TParams, BodyParams4>() {

    protected override suspend fun sendRequest(params: BodyParams4): HttpResponse = dependencies.client.request {
        method = HttpMethod("POST")
        accept(ContentType.Application.Json)
        // Runs after the method and Accept header are set, so the block adds its own request
        // settings on top, using this instance and the params.
        CatalogItemsShopsRequestLambda(this@ApiListRequest, params)(this)
    }

    protected override suspend fun fetchResult(response: HttpResponse, params: BodyParams4): List<CatalogItemInShop> {
        // The whole body is read as text first and then decoded with the shared list serializer.
        return dependencies.json.decodeFromString(listSerializer, response.readText())
    }

    companion object {
        val paramsSerializer: KSerializer<BodyParams4> = BodyParams4.serializer()
        val listSerializer: KSerializer<List<CatalogItemInShop>> = ListSerializer(CatalogItemInShopSerializer)
    }
}
typealias CatalogItemsShopsRequest = ApiListRequest<*, *>
