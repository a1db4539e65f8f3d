/*
 * Defines an ApiUseCase that reads one infosystem item. sendRequest turns InfosystemItemParams
 * into a GET that accepts JSON. fetchResult decodes the response text as InfoItemWithRelations
 * through dependencies.json, and params play no part in decoding.
 */
package app.api

import app.model.InfoItemWithRelations
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import ru.syneren.summer.api.ApiUseCase

abstract class ParsedStringRequest<TEntity: Any, TParams: Any>(
) : ApiUseCase<TEntity, InfoItemWithRelations, TParams, InfosystemItemParams>() {
  companion object {
    val entitySerializer = InfoItemWithRelations.serializer()
    val paramsSerializer = InfosystemItemParams.serializer()
  }

  override suspend fun fetchResult(response: HttpResponse, params: InfosystemItemParams): InfoItemWithRelations {
    val serialized = response.readText()
    return dependencies.json.decodeFromString(InfoItemWithRelations.serializer(), serialized)
  }

  override suspend fun sendRequest(params: InfosystemItemParams): HttpResponse = dependencies.client.request {
    // The block is applied before the method is set, so GET replaces any method the block may have
    // chosen.
    InfosystemsItemsRequestBlock(params)(this)
    method = HttpMethod("GET")
    accept(ContentType.Application.Json)
  }
}
