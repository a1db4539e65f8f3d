/*
 * Base use case for a catalog group query. sendRequest passes the CatalogGroupQueryParams to
 * CatalogGroupqueryLambda, which builds the call. fetchResult reads the whole response body as
 * text and decodes it, with the dependencies' JSON instance, into a list of GroupWithRelations.
 * The companion holds one list serializer and one params serializer shared by all subclasses, and
 * it exposes the protected dependencies to the request block.
 */
package app.api

import app.model.GroupWithRelations
import app.model.GroupWithRelationsSerializer
import io.ktor.client.call.call
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiUseCase

abstract class EntityRequestBase<TEntity, TParams> : ApiUseCase<TEntity, List<GroupWithRelations>, TParams, CatalogGroupQueryParams>() {
    companion object {
        private val listSerializer = ListSerializer(GroupWithRelationsSerializer)

        private val entitySerializer = CatalogGroupQueryParams.serializer()

        // Gives the request block access to the protected dependencies.
        fun clientOf(request: EntityRequestBase<*, *>): ApiDependencies = request.dependencies

        fun getEntitySerializer(): KSerializer<CatalogGroupQueryParams> {
            return entitySerializer
        }

        fun getListSerializer(): KSerializer<List<GroupWithRelations>> {
            return listSerializer
        }
    }

    override suspend fun sendRequest(params: CatalogGroupQueryParams): HttpResponse {
        val client = dependencies.client
        val call = client.request<HttpResponse> { CatalogGroupqueryLambda(this@EntityRequestBase, params)(this) }
        return call
    }

    override suspend fun fetchResult(response: HttpResponse, params: CatalogGroupQueryParams): List<GroupWithRelations> {
        // The whole body is read into one string before decoding, so an empty JSON array yields an
        // empty list.
        val json = response.readText()
        val js = dependencies.json
        // A body that is not a JSON array of groups makes decodeFromString throw, and that
        // exception reaches the caller.
        return js.decodeFromString(getListSerializer(), json)
    }
}
