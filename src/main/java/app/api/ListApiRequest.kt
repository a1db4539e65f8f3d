package app.api

import app.model.ShopWithRelations
import io.ktor.client.call.call
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.list
import ru.syneren.summer.api.ApiUseCase

internal abstract class ListApiRequest<TEntity, TParams> : ApiUseCase<QueryShopsSearchParams, List<ShopWithRelations>>() {

    companion object {
        private val listSerializer = ShopWithRelations.serializer().list
        private val pagingSerializer = QueryShopsSearchParams.serializer()
    }

    override suspend fun makeRequest(params: QueryShopsSearchParams): HttpResponse {
        val client = getDependencies().getClient()
        return client.call(ShopsQueryMakeRequest(this, params)).response
    }

    override suspend fun parse(response: HttpResponse, params: QueryShopsSearchParams): List<ShopWithRelations> {
        return getDependencies().getJson().parse(ShopWithRelations.serializer().list, response.readText())
    }

}
