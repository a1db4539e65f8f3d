package app.api

import app.model.SignIn
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import ru.syneren.summer.api.ApiUseCase

abstract class ParsedEntityRequest<TEntity: Any, TParams: Any>(
) : ApiUseCase<TEntity, SignIn, TParams, RequestBodyParams2>() {
  companion object {
    val entitySerializer = SignIn.serializer()
    val paramsSerializer = RequestBodyParams2.serializer()
  }

  override suspend fun parse(response: HttpResponse, params: RequestBodyParams2): SignIn {
    val serialized = response.readText()
    return dependencies.json.parse(SignIn.serializer(), serialized)
  }

  override suspend fun makeRequest(params: RequestBodyParams2): HttpResponse = dependencies.client.call {
    method = HttpMethod("POST")
    accept(ContentType.Application.Json)
  }.response
}
