package app.api

import app.model.SLUserWithRelations
import io.ktor.client.call.call
import io.ktor.client.response.HttpResponse
import io.ktor.client.response.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class BaseCatalogRequest<TEntity, TParams>: ApiUseCase<TEntity, SLUserWithRelations, TParams, UserIdParams2> () {
    companion object {
        val resultSerializer: KSerializer<SLUserWithRelations> = SLUserWithRelations.serializer()
        val paramsSerializer: KSerializer<UserIdParams2> = UserIdParams2.serializer()
    }

    override suspend fun makeRequest(params: UserIdParams2): HttpResponse {
        return dependencies.client.call(DynamicUserRequestLambda(params)).response
    }

    override suspend fun parse(response: HttpResponse, params: UserIdParams2): SLUserWithRelations {
        val text = response.readText()
        return dependencies.json.parse(SLUserWithRelations.serializer(), text)
    }

}
