package app.api

import app.model.SignIn
import io.ktor.client.call.call
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import ru.syneren.summer.api.ApiUseCase

@Suppress("UNCHECKED_CAST")
abstract class EntityRequestBase2<TEntity : Any, TParams> : ApiUseCase<TEntity, SignIn, TParams, BodyParams?>() {
    override suspend fun fetchResult(response: HttpResponse, params: BodyParams?): SignIn {
        return dependencies.json.parse(SignIn.serializer(), response.readText())
    }

    override suspend fun sendRequest(params: BodyParams?): HttpResponse {
        @Suppress("UNCHECKED_CAST")
        return dependencies.client.call(SigninCodeConfirmationRequestCoroutine(this, params)).response
    }

    companion object {
        val entitySerializer = SignIn.serializer()
        val paramsSerializer = BodyParams.serializer()
    }
}
