package app.api

import app.model.SLDcCard
import io.ktor.client.call.call
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers
import ru.syneren.summer.api.ApiUseCase

public abstract class SuspendRequestEndpoint<TEntity, TParams : Any> : ApiUseCase<TEntity, SLDcCard, TParams, Unit>() {
  override suspend fun makeRequest(input: Unit): HttpResponse {
    val call = dependencies.client.call {
      method = HttpMethod("GET")
    }
    return call.response
  }

  override suspend fun parse(response: HttpResponse, input: Unit): SLDcCard {
    val text = response.readText()
    return dependencies.json.parse(SLDcCard.serializer(), text)
  }

  public companion object : ApiSerializers<SLDcCard, Unit> {
    // Requests of this endpoint carry no parameters, so there is nothing to serialize
    private val paramsSerializer: KSerializer<Unit>? = null
    private val resultSerializer: KSerializer<SLDcCard> = SLDcCard.serializer()

    override fun result(): KSerializer<SLDcCard> = resultSerializer

    override fun params(): KSerializer<Unit>? = paramsSerializer
  }
}
