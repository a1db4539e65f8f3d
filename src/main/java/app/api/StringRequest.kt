package app.api

import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

/**
 * Базовый класс запросов, ответ которых читается как строка
 * */
abstract class StringRequest<TEntity, TParams>: ApiUseCase<TEntity, String, TParams, DocumentNameParams>() {


    /**
     * Исполнение простого rest запроса.
     */
    protected override suspend fun sendRequest(params: DocumentNameParams): HttpResponse = dependencies.client.request {
        // GET with a JSON Accept header. The block built from params is applied after them.
        method = HttpMethod("GET")
        accept(ContentType.Application.Json)
        DocumentByNameRequestBlock(params)(this)
    }

    /**
     * Парсим ответ от запроса в строку
     */
    override suspend fun fetchResult(response: HttpResponse, params: DocumentNameParams): String = response.readText()


    companion object {

        /**
         * Стандартный сериализатор ответа, в данном случае null
         */
        val stringSerializer: KSerializer<String>? = null

        /**
         * Сериализатор параметров запроса
         */
        val responseSerializer: KSerializer<DocumentNameParams> = DocumentNameParams.serializer()
    }
}
