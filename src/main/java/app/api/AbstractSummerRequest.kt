package app.api

import app.model.ShopsSearchResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.call
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiUseCase

/**
 * Отправляем запрос
 * Передаем ответ, полученный от сервера, который мы преобразуем из текста в ShopsSearchResponse
 */
abstract class AbstractSummerRequest<TEntity, TParams> : ApiUseCase<TEntity, ShopsSearchResponse, TParams, ApiError>() {

    override suspend fun makeRequest(params: ApiError): HttpResponse {
        val client: HttpClient = this.getDependencies().getClient()
        val response: HttpResponse = client.call(OrdersRequestContinuation(this, params)).response
        return response
    }

    override suspend fun parse(response: HttpResponse, params: ApiError): ShopsSearchResponse {
        val stringBody: String = response.readText()
        val result = this.getDependencies().getJson().parse(ShopsSearchResponse.serializer(), stringBody)
        return result
    }

    companion object {

        private val responseSerializer: KSerializer<ShopsSearchResponse> = ShopsSearchResponse.serializer()

        private val errorSerializer: KSerializer<ApiError> = ApiError.serializer()

        fun dependenciesOf(request: AbstractSummerRequest<*, *>): ApiDependencies {
            return request.getDependencies()
        }

        fun getErrorSerializer(): KSerializer<ApiError> {
            return errorSerializer
        }

        fun getResponseSerializer(): KSerializer<ShopsSearchResponse> {
            return responseSerializer
        }

    }

}
