package app.api

import app.model.SLInfoItemsResponse
import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.summer.api.ApiUseCase

abstract class AbstractRequest<TEntity, TParams> : ApiUseCase<TEntity, SLInfoItemsResponse, TParams, InfosystemBodyParams>() {
    companion object {
        private val entitySerializer =  SLInfoItemsResponse.serializer()
        private val paramsSerializer =  InfosystemBodyParams.serializer()
    }

    override suspend fun makeRequest(p: InfosystemBodyParams) : HttpResponse =
        dependencies.client.call { takeFrom(p.toRequestBuilder()) }.response

    override suspend fun parse(response: HttpResponse, params: InfosystemBodyParams): SLInfoItemsResponse =
        dependencies.json.parse(entitySerializer, response.readText())
}
