package app.api

import app.model.InfoItemWithRelations
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import ru.syneren.summer.api.ApiUseCase

abstract class ParsedStringRequest<TEntity: Any, TParams: Any>(
) : ApiUseCase<TEntity, InfoItemWithRelations, TParams, InfosystemItemParams>() {
  companion object {
    val entitySerializer = InfoItemWithRelations.serializer()
    val paramsSerializer = InfosystemItemParams.serializer()
  }

  override suspend fun parse(response: HttpResponse, params: InfosystemItemParams): InfoItemWithRelations {
    val serialized = response.readText()
    return dependencies.json.parse(InfoItemWithRelations.serializer(), serialized)
  }

  override suspend fun makeRequest(params: InfosystemItemParams): HttpResponse = dependencies.client.call {
    method = HttpMethod("GET")
    accept(ContentType.Application.Json)
  }.response
}
