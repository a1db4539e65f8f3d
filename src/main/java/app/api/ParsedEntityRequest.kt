/*
 * Defines the sign-in ApiUseCase. sendRequest turns a RequestBodyParams2 into a POST that accepts
 * JSON. fetchResult reads the response text and decodes it as SignIn with the shared
 * dependencies.json, ignoring params.
 */
package app.api

import app.model.SignIn
import io.ktor.client.call.call
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import ru.syneren.summer.api.ApiUseCase

abstract class ParsedEntityRequest<TEntity: Any, TParams: Any>(
) : ApiUseCase<TEntity, SignIn, TParams, RequestBodyParams2>() {
  companion object {
    val entitySerializer = SignIn.serializer()
    val paramsSerializer = RequestBodyParams2.serializer()
  }

  override suspend fun fetchResult(response: HttpResponse, params: RequestBodyParams2): SignIn {
    val serialized = response.readText()
    return dependencies.json.decodeFromString(SignIn.serializer(), serialized)
  }

  override suspend fun sendRequest(params: RequestBodyParams2): HttpResponse = dependencies.client.request<HttpResponse> {
    // The request block runs first, so the POST method set below takes precedence over any method
    // the block chose.
    SigninPasswordRequestBlock(this@ParsedEntityRequest, params)(this)
    method = HttpMethod("POST")
    accept(ContentType.Application.Json)
  }
}
