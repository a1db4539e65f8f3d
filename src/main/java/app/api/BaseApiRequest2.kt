/*
 * Base request use case whose parameters are BodyParams3 and whose result is SLErrorModel. It
 * sends the HTTP call through dependencies.client and decodes the response body text into
 * SLErrorModel with dependencies.json.
 */
package app.api

import app.model.SLErrorModel
import io.ktor.client.call.call
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class BaseApiRequest2<TEntity, TParams>
	: ApiUseCase<TEntity, SLErrorModel, TParams, BodyParams3>() {
	companion object {
		private val resultSerializer: KSerializer<SLErrorModel> =
			SLErrorModel.serializer()

		private val errorSerializer: KSerializer<BodyParams3> =
			BodyParams3.serializer()
	}

	override suspend fun fetchResult(response: HttpResponse, params: BodyParams3): SLErrorModel {
		// The whole body is read as text first, so a body that does not match SLErrorModel makes
		// decodeFromString throw here.
		return dependencies.json.decodeFromString(
			SLErrorModel.serializer(),
			response.readText()
		)
	}

	override suspend fun sendRequest(params: BodyParams3): HttpResponse {
      val client = dependencies.client
      // PostAuthVerifyCommunicationLambda is given this use case and params, cast to a builder
      // extension, and applied to the request builder to set it up.
      return client.request<HttpResponse> { (PostAuthVerifyCommunicationLambda(this@BaseApiRequest2, params, null) as suspend HttpRequestBuilder.() -> Unit)(this) }
	}

}
