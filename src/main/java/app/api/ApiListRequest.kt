package app.api

import app.model.CatalogItemInShop
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.list
import ru.syneren.summer.api.ApiUseCase

/**
 * Базовый класс запросов, возвращающих список товаров
 */
abstract class ApiListRequest<TEntity, TParams> : ApiUseCase<TEntity, List<CatalogItemInShop>, TParams, BodyParams4>() {

    protected override suspend fun makeRequest(params: BodyParams4): HttpResponse = dependencies.client.call {
        method = HttpMethod("POST")
        accept(ContentType.Application.Json)
        body = dependencies.json.stringify(paramsSerializer, params)
    }.response

    protected override suspend fun parse(response: HttpResponse, params: BodyParams4): List<CatalogItemInShop> {
        return dependencies.json.parse(CatalogItemInShop.serializer().list, response.readText())
    }

    companion object {
        val paramsSerializer: KSerializer<BodyParams4> = BodyParams4.serializer()
        val listSerializer: KSerializer<List<CatalogItemInShop>> = CatalogItemInShop.serializer().list
    }
}
