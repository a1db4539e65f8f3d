package app.api

import app.model.SignupResponse
import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.summer.api.ApiUseCase

abstract class AbstractEntityRequest<TEntity, TParams> :
    ApiUseCase<TEntity, SignupResponse, TParams, SignupPasswordParams>() {

    companion object {
        private val entitySerializer = SignupResponse.serializer()
        private val paramsSerializer = SignupPasswordParams.serializer()
    }

    override suspend fun makeRequest(p: SignupPasswordParams): HttpResponse =
        dependencies.client.call { takeFrom(p.invoke()) }.response

    override suspend fun parse(response: HttpResponse, params: SignupPasswordParams): SignupResponse =
        dependencies.json.parse(entitySerializer, response.readText())
}
