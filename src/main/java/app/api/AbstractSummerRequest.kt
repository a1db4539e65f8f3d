/*
 * Sends a shop search as a JSON POST and turns the server's text reply into a ShopsSearchResponse.
 * sendRequest builds and sends the request, and fetchResult decodes the response it gets back.
 * Both read the shared dependencies for the HTTP client and the Json instance. The companion gives
 * outside code that dependencies object and the stored response and error serializers.
 */
package app.api

import app.model.SearchRequestSerializer
import app.model.ShopsSearchResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiUseCase

/**
 * Отправляем запрос
 * Передаем ответ, полученный от сервера, который мы преобразуем из текста в ShopsSearchResponse
 */
abstract class AbstractSummerRequest<TEntity, TParams> : ApiUseCase<TEntity, ShopsSearchResponse, TParams, ApiError>() {

    override suspend fun sendRequest(params: ApiError): HttpResponse {
        val client: HttpClient = this.dependencies.client
        val response: HttpResponse = client.request {
            url(ShopRequestRoute)
            method = HttpMethod("POST")
            // The body is the params' body encoded with SearchRequestSerializer through
            // dependencies.json, sent as application/json text.
            body = TextContent(dependencies.json.encodeToString(SearchRequestSerializer, params.body), ContentType.Application.Json)
            accept(ContentType.Application.Json)
        }
        return response
    }

    override suspend fun fetchResult(response: HttpResponse, params: ApiError): ShopsSearchResponse {
        // The whole body is read as text before decoding, and decodeFromString throws instead of
        // returning a partial result if the text isn't valid ShopsSearchResponse JSON.
        val stringBody: String = response.readText()
        val result = this.dependencies.json.decodeFromString(ShopsSearchResponse.serializer(), stringBody)
        return result
    }

    companion object {

        /**
         * Both serializers are created once for the class and returned by the getters below.
         */
        private val responseSerializer: KSerializer<ShopsSearchResponse> = ShopsSearchResponse.serializer()

        private val errorSerializer: KSerializer<ApiError> = ApiError.serializer()

        fun dependenciesOf(request: AbstractSummerRequest<*, *>): ApiDependencies {
            return request.dependencies
        }

        fun getErrorSerializer(): KSerializer<ApiError> {
            return errorSerializer
        }

        fun getResponseSerializer(): KSerializer<ShopsSearchResponse> {
            return responseSerializer
        }

    }

}
