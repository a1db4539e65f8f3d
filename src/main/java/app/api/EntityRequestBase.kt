package app.api

import app.model.GroupWithRelations
import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiDependencies
import ru.syneren.summer.api.ApiUseCase

abstract class EntityRequestBase<TEntity, TParams> : ApiUseCase<TEntity, List<GroupWithRelations>, TParams, BodyParams>() {
    companion object {
        private val listSerializer = ListSerializer(GroupWithRelations.serializer())

        private val entitySerializer = BodyParams.serializer()

        // Gives the request block access to the protected dependencies.
        fun clientOf(request: EntityRequestBase<*, *>): ApiDependencies = request.dependencies

        fun getEntitySerializer(): KSerializer<BodyParams> {
            return entitySerializer
        }

        fun getListSerializer(): KSerializer<List<GroupWithRelations>> {
            return listSerializer
        }
    }

    override suspend fun makeRequest(params: BodyParams): HttpResponse {
        val client = dependencies.client
        val call = client.call(EntityRequestBlock(this, params))
        return call.response
    }

    override suspend fun parse(response: HttpResponse, params: BodyParams): List<GroupWithRelations> {
        val json = response.readText()
        val js = dependencies.json
        return js.decodeFromString(ListSerializer(GroupWithRelations.serializer()), json)
    }
}
