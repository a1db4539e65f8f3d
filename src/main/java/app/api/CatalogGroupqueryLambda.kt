/*
 * Fills an HttpRequestBuilder for a catalog group query with the BuildUrlPath path, the POST
 * method, a JSON body and an Accept header. It gets the Json instance from the outer request's
 * client through EntityRequestBase.clientOf, so encoding follows that request's configuration.
 */
package app.api

import app.model.CatalogGroupQuery
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

/**
 * Заполняет POST-запрос: путь, метод, JSON-тело из параметров и Accept
 */
class CatalogGroupqueryLambda(
    private val outer: EntityRequestBase<*, *>,
    private val params: CatalogGroupQueryParams
) : suspend (HttpRequestBuilder) -> Unit {
    override suspend fun invoke(builder: HttpRequestBuilder) {
        builder.url(BuildUrlPath)
        builder.method = HttpMethod("POST")
        // The body is params.body encoded with CatalogGroupQuery's serializer and sent as
        // application/json text.
        builder.body = TextContent(
            EntityRequestBase.clientOf(outer).json
                .encodeToString(
                    CatalogGroupQuery.serializer(),
                    params.body
                ), ContentType.Application.Json
        )
        builder.accept(ContentType.Application.Json)
    }
}
