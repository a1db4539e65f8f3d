/*
 * Base use case for shop searches. It POSTs the search query as JSON and decodes the response body
 * into a list of ShopWithRelations. sendRequest and fetchResult both work on
 * QueryShopsSearchParams, and the entity type is left to subclasses.
 */
package app.api

import app.model.SLShopWithRelationsSerializer
import app.model.ShopWithRelations
import app.model.ShopsSearchQuerySerializer
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class ListApiRequest<TEntity, TParams> : ApiUseCase<TEntity, List<ShopWithRelations>, TParams, QueryShopsSearchParams>() {

    companion object {
        internal val listSerializer = ListSerializer(SLShopWithRelationsSerializer)
        internal val pagingSerializer = QueryShopsSearchParams.serializer()
    }

    override suspend fun sendRequest(params: QueryShopsSearchParams): HttpResponse {
        val client = dependencies.client
        return client.request {
            url(ShopsQueryPathSetter)
            method = HttpMethod("POST")
            // Only the queryShopsSearch field of the params is serialized into the body, using the
            // JSON instance from dependencies.
            body = TextContent(dependencies.json.encodeToString(ShopsSearchQuerySerializer, params.queryShopsSearch), ContentType.Application.Json)
            accept(ContentType.Application.Json)
        }
    }

    override suspend fun fetchResult(response: HttpResponse, params: QueryShopsSearchParams): List<ShopWithRelations> {
        // The whole body is read as text and must be a JSON array of shops. A malformed body makes
        // decoding throw.
        return dependencies.json.decodeFromString(ListSerializer(SLShopWithRelationsSerializer), response.readText())
    }

}
