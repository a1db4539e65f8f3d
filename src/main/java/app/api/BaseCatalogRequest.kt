/*
 * Base for catalog calls that send a UserIdParams2 through the shared HTTP client and decode the
 * reply as an SLUserWithRelations. sendRequest builds the request from the params, then
 * fetchResult parses the response with the shared Json instance; both calls read dependencies.
 */
package app.api

import app.model.SLUserWithRelations
import io.ktor.client.call.call
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class BaseCatalogRequest<TEntity, TParams>: ApiUseCase<TEntity, SLUserWithRelations, TParams, UserIdParams2> () {
    /**
     * Companion values belong to the class, so every subclass shares the same serializer
     * instances.
     */
    companion object {
        val resultSerializer: KSerializer<SLUserWithRelations> = SLUserWithRelations.serializer()
        val paramsSerializer: KSerializer<UserIdParams2> = UserIdParams2.serializer()
    }

    override suspend fun sendRequest(params: UserIdParams2): HttpResponse {
        return dependencies.client.request<HttpResponse> { DynamicUserRequestLambda(this, params) }
    }

    /**
     * The whole body is read as text first, so a reply that is not valid SLUserWithRelations JSON
     * fails here with the decoder's exception.
     */
    override suspend fun fetchResult(response: HttpResponse, params: UserIdParams2): SLUserWithRelations {
        val text = response.readText()
        return dependencies.json.decodeFromString(SLUserWithRelations.serializer(), text)
    }

}
