package app.api

import app.model.SLErrorModel
import io.ktor.client.call.call
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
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

	override suspend fun parse(response: HttpResponse, params: BodyParams3): SLErrorModel {
		return dependencies.json.parse(
			SLErrorModel.serializer(),
			response.readText()
		)
	}

	override suspend fun makeRequest(params: BodyParams3): HttpResponse {
      val client = dependencies.client
      return client.call { PostAuthVerifyCommunicationLambda(this, params) }.response
	}

}
