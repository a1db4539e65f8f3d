/*
 * Base for endpoints that fetch a bound card. sendRequest issues a GET to the binding path with no
 * parameters. fetchResult reads the response text and decodes it into SLDcCard with
 * DcCardSerializer. Subclasses supply the dependencies and the entity mapping.
 */
package app.api

import app.model.DcCardSerializer
import app.model.SLDcCard
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import ru.syneren.summer.api.ApiSerializers
import ru.syneren.summer.api.ApiUseCase

public abstract class SuspendRequestEndpoint<TEntity, TParams : Any> : ApiUseCase<TEntity, SLDcCard, TParams, Unit>() {
  override suspend fun sendRequest(input: Unit): HttpResponse {
    val call = dependencies.client.request<HttpResponse> {
      url(DcBindingPathBuilder)
      method = HttpMethod("GET")
    }
    return call
  }

  /**
   * The whole body is read as text first, then decoded with the shared Json from dependencies.
   */
  override suspend fun fetchResult(response: HttpResponse, input: Unit): SLDcCard {
    val text = response.readText()
    return dependencies.json.decodeFromString(DcCardSerializer, text)
  }

  /**
   * Starts sendRequest on the given continuation without dispatching it and ignores the argument;
   * the return value is either the response or the suspension marker.
   */
  fun makeRequestImpl(input: Unit?, continuation: Continuation<Any?>): Any? =
    suspend { sendRequest(Unit) }.startCoroutineUninterceptedOrReturn(continuation)

  public companion object : ApiSerializers<SLDcCard, Unit> {
    // Requests of this endpoint carry no parameters, so there is nothing to serialize
    override val paramsSerializer: KSerializer<Unit> = Unit.serializer()
    override val resultSerializer: KSerializer<SLDcCard> = DcCardSerializer
  }
}
