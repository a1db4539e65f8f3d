/*
 * Runs a catalog search. sendRequest serializes the params' SearchRequest to JSON with
 * SearchRequestSerializer and posts it. fetchResult decodes the answer text into a CatalogResponse
 * with the companion's result serializer. The entity type and the outer params type are left open
 * for subclasses.
 */
package app.api

import app.model.CatalogResponse
import app.model.SLCatalogResponseSerializer
import app.model.SearchRequestSerializer
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers
import ru.syneren.summer.api.ApiUseCase

/**
 * POST /static/catalog/request/: a search in the catalog items
 */
abstract class AbstractInfosystemsRequest<TEntity, TParams> : ApiUseCase<TEntity, CatalogResponse, TParams, CatalogRequestParams>() {
    override suspend fun sendRequest(body: CatalogRequestParams): HttpResponse = dependencies.client.request {
        url { encodedPath = "/static/catalog/request/" }
        method = HttpMethod.Post
        // Only body.body is encoded; the CatalogRequestParams wrapper itself is not part of what
        // is sent.
        this.body = TextContent(dependencies.json.encodeToString(SearchRequestSerializer, body.body), ContentType.Application.Json)
        accept(ContentType.Application.Json)
    }

    override suspend fun fetchResult(response: HttpResponse, body: CatalogRequestParams): CatalogResponse =
        dependencies.json.decodeFromString(resultSerializer, response.readText())

    companion object : ApiSerializers<CatalogResponse, CatalogRequestParams> {
        override val resultSerializer: KSerializer<CatalogResponse> = SLCatalogResponseSerializer
        override val paramsSerializer: KSerializer<CatalogRequestParams> = CatalogRequestParams.serializer()
        // Another name for resultSerializer; both give the same SLCatalogResponseSerializer.
        val responseSerializer: KSerializer<CatalogResponse> get() = resultSerializer
    }
}
typealias GoodsRequest = AbstractInfosystemsRequest<*, *>
